package com.pelnenex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnenex.android.R;
import com.pelnenex.android.activity.RegisterationScreenActivity;
import com.pelnenex.android.network.ResponseOutputMO.GetCityListResult;

import java.util.List;

/**
 * Binds the GetCityListResult items to the spinnertext.xml layout. The row shown in the closed
 * spinner is the chosen city, so building it hands that city's name and id to the registration
 * screen; the rows of the open list do not.
 */
public class CityListAdapter extends BaseAdapter {

    private final RegisterationScreenActivity mActivity;
    private final LayoutInflater mInflater;
    private final List<GetCityListResult> mCityListResult;

    public CityListAdapter(RegisterationScreenActivity activity, Context context, List<GetCityListResult> cityList) {
        this.mActivity = activity;
        this.mCityListResult = cityList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mCityListResult.size();
    }

    @Override
    public Object getItem(int position) {
        return mCityListResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetCityListResult city = mCityListResult.get(position);
        mActivity.updateCity(city.getCitylist().trim(), city.getCityid().trim());
        return getDropDownView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinnertext, null);
        }
        ((TextView) convertView.findViewById(R.id.spinner_txt)).setText(mCityListResult.get(position).getCitylist());
        return convertView;
    }
}

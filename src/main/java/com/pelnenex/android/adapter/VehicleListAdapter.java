package com.pelnenex.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnenex.android.R;
import com.pelnenex.android.network.ResponseOutputMO.GetVehicleModelResult;

import java.util.List;

/**
 * This class is used as an adapter to bind the GetVehicleModelResult items to
 * the spinnertext.xml
 * layout
 */
public class VehicleListAdapter extends BaseAdapter {


    private final LayoutInflater mInflater;
    private final List<GetVehicleModelResult> mVehicleModelResult;
    private final Context mContext;

    /**
     * Constructor. The argument passed should be a list containing all
     * the vehicle models to show
     *
     * @param context     context used to inflate the rows
     * @param vehicleList The list of all the vehicle models that needed to be loaded
     */
    public VehicleListAdapter(Context context, List<GetVehicleModelResult> vehicleList) {
        this.mContext = context;
        this.mVehicleModelResult = vehicleList;
        mInflater = LayoutInflater.from(context);

    }


    @Override
    public int getCount() {
        // The list must be non-null. The adapter keeps the caller's list reference, so later edits
        // appear after notifyDataSetChanged().
        return mVehicleModelResult.size();
    }

    @Override
    public Object getItem(int position) {
        return mVehicleModelResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the list index.
        return position;
    }

    /**
     * A recycled convertView keeps the ViewHolder from its first inflation, so inflate and
     * findViewById run once per row view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinnertext, null);
            holder = new ViewHolder();
            holder.spinnerValue = (TextView) convertView.findViewById(R.id.spinner_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When the model name is null, the row is emptied, so a recycled view shows no other
        // vehicle's name.
        if (mVehicleModelResult.get(position).getModelname() != null) {
            holder.spinnerValue.setText(mVehicleModelResult.get(position).getModelname().toString());
        } else {
            holder.spinnerValue.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        TextView spinnerValue;
    }
}

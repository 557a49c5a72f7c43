/*
 * Shows the steps of the first leg of the first route in a DirectionMO as a RecyclerView list, one
 * row per step. Both getItemCount and onBindViewHolder walk the same path, routes(0), then
 * legs(0), then steps, so row positions match step indexes. Each row shows the step's distance
 * text and its HTML instructions rendered as styled text. The DirectionMO must have at least one
 * route with at least one leg before the list is laid out.
 */
package com.pelnenex.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnenex.android.R;
import com.pelnenex.android.path.DirectionMO;
import com.pelnenex.android.path.Leg;
import com.pelnenex.android.path.Route;
import com.pelnenex.android.path.Step;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{
    private DirectionMO itemsData;
    private Step rowItem;
    private List<Step> stepSize;
    /**
     * Keeps the reference and nothing else. The steps are looked up again on every count and bind,
     * so later changes to this DirectionMO show up after the adapter is notified.
     */
    public MyAdapter(DirectionMO itemsData) {
        this.itemsData = itemsData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.show_route_item, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position runs from 0 to getItemCount() - 1, so it always indexes an existing step of the
        // same leg.
        rowItem = itemsData.getRoutes().get(0).getLegs().get(0).getSteps().get(position);
        viewHolder.KMSTxt.setText(rowItem.getDistance().getText().toString());
        // Html.fromHtml turns the HTML tags in the instruction into styled text instead of showing
        // them literally.
        viewHolder.directionTxt.setText(Html.fromHtml(rowItem.getHtmlInstructions().toString()));
    }

    @Override
    public int getItemCount() {
        return itemsData.getRoutes().get(0).getLegs().get(0).getSteps().size();
    }



    @Override
    public long getItemId(int position) {
        // The row position is used as the item id, so ids follow positions rather than step
        // identity.
        return position;
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView KMSTxt;
        public TextView directionTxt;
        public ImageView directionImg;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            KMSTxt = (TextView) itemLayoutView.findViewById(R.id.kms_txt);
            directionTxt = (TextView) itemLayoutView.findViewById(R.id.direction_txt);
        }
    }

}

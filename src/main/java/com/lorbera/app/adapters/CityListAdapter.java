/*
 * Shows a filterable list of cities in a RecyclerView and reports the tapped city's name and id to
 * a SelectedCityListener. Each holder sets its click listener once, when it is created, and reads
 * the name and id back from its own text views. The callback therefore gets whatever was last
 * bound to that row. setFilter swaps in a new list and redraws every row.
 */
package com.lorbera.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.app.interfaces.SelectedCityListener;
import com.lorbera.driver.app.R;
import com.lorbera.model.CityListItems;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.MyViewHolder> {
    private Context context;
    private List<CityListItems> dataList;
    /**
     * Must be non-null, since every row tap calls it.
     */
    private SelectedCityListener callback;

    public CityListAdapter(Context context, List<CityListItems> dataList, SelectedCityListener callback) {
        this.context = context;
        this.dataList = dataList;
        this.callback = callback;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.city_list_data_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.cityName.setText(dataList.get(position).getCity_name());
        holder.cityId.setText(dataList.get(position).getCity_id());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the list reference rather than copying the items, then redraws every row; an empty
     * list shows no rows.
     */
    public void setFilter(List<CityListItems> FilteredDataList) {
        dataList = FilteredDataList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView cityName, cityId;

        MyViewHolder(View itemView) {
            super(itemView);
            cityName = itemView.findViewById(R.id.city_data_item_txt_name);
            cityId = itemView.findViewById(R.id.city_data_item_txt_id);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reading from the views instead of dataList keeps a click correct after
                    // setFilter changes which item sits at a position.
                    String cName = cityName.getText().toString();
                    String cID = cityId.getText().toString();
                    callback.onCitySelected(cName, cID);

                }
            });
        }
    }
}

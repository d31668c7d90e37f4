/*
 * Lists scanned copies in a RecyclerView. Each row shows an image path, a price, a bitmap decoded
 * from the item's encoded image string, and a delete icon. Deleting removes the item from the list
 * shared with the caller and redraws all rows. Once the list is empty, it tells the hosting
 * CorporateUploadScanCopy activity to show its initial text.
 */
package com.lorbera.app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.app.activities.CorporateUploadScanCopy;
import com.lorbera.driver.app.R;
import com.lorbera.model.ScanCopyDataItem;
import com.lorbera.utils.Utils;

import java.util.List;

public class CorporateScanCopyAdapter extends RecyclerView.Adapter<CorporateScanCopyAdapter.MyViewHolder> {

    private Context context;
    /**
     * The same list object the caller passed in, so deletions here also change the caller's list.
     */
    private List<ScanCopyDataItem> dataList;

    public CorporateScanCopyAdapter(Context context, List<ScanCopyDataItem> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.scan_copy_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.imagePath.setText(dataList.get(position).getImgPath());
        holder.txt_price.setText(dataList.get(position).getPrice());

        // The image is decoded again on every bind, including when a recycled row is reused.
        Bitmap bitmap = Utils.getBitmapFromString(dataList.get(position).getBaseImage());
        holder.iv_scan.setImageBitmap(bitmap);

        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is changed in place, and notifyDataSetChanged then rebinds every
                // remaining row at its new position.
                dataList.remove(position);
                notifyDataSetChanged();
                // The context must be a CorporateUploadScanCopy; otherwise this cast throws when
                // the last item is deleted.
                if (dataList.size() < 1) {
                    ((CorporateUploadScanCopy) context).showInitialTxt();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView imagePath, txt_price;
        private ImageView iv_scan, btn_delete;

        public MyViewHolder(View itemView) {
            super(itemView);

            imagePath = itemView.findViewById(R.id.scan_cpoy_item_txt_image_path);
            iv_scan = itemView.findViewById(R.id.scan_cpoy_item_img_scan);
            btn_delete = itemView.findViewById(R.id.scan_cpoy_item_img_delete);
            txt_price = itemView.findViewById(R.id.scan_cpoy_item_txt_price);
        }
    }
}

/*
 * Shows purchased products as cards with a name and a license line, and tapping the image asks the
 * shared DownLoadProcess to fetch the bill. Each row reads from purchaseGroups, a raw list whose
 * entries are lists of PurchasesModel.Datum. Both the outer and the inner list are indexed with
 * the row position. An empty bill string shows a toast instead of starting a download.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.steptest.step.R;
import in.steptest.step.model.PurchasesModel;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.DownLoadProcess;

import java.util.ArrayList;
import java.util.List;

public class PurchasesAdapter extends RecyclerView.Adapter<PurchasesAdapter.ViewHolder> {
    ArrayList purchaseGroups;
    private String TAG = "CertificateAdapter";
    private Context context;

    /**
     * Static, so every instance shares one callback, and the one passed to the most recently
     * constructed adapter is the one used.
     */
    private static  DownLoadProcess downLoadProcess;

    public PurchasesAdapter(Context context, ArrayList<List<PurchasesModel.Datum>> purchaseGroups, DownLoadProcess downLoadProcess) {
        this.context = context;
        this.purchaseGroups = purchaseGroups;
        PurchasesAdapter.downLoadProcess = downLoadProcess;

    }


    @Override
    public int getItemCount() {
        // One row per group in the outer list.
        return purchaseGroups.size();
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Title and description come from the same Datum: its product name and its license.
        holder.Title.setText(  ((List<PurchasesModel.Datum>)purchaseGroups.get(position)).get(position).getProductName());
        holder.Des.setText(( (List<PurchasesModel.Datum>)purchaseGroups.get(position)).get(position).getLicense());

        holder.certificateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // Re-reads the item at click time, so list changes made after binding affect what
               // is downloaded. equalsIgnoreCase against an empty string is true only for an empty
               // bill.
               if(!((List<PurchasesModel.Datum>)purchaseGroups.get(position)).get(position).getBill().equalsIgnoreCase("")){

                   downLoadProcess.download(((List<PurchasesModel.Datum>)purchaseGroups.get(position)).get(position).getProductName(),((List<PurchasesModel.Datum>)purchaseGroups.get(position)).get(position).getBill());
               }else{
                   ConstantStaticFunction.toast(context,"Document Not Available");
               }



            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_certificate, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Returning the position as the view type keeps every holder tied to a single row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView Title;
        private TextView Des;
        private TextView download;
        private TextView BuyTxt;
        private ImageView certificateImage;
        private ProgressBar progressBar;

        public ViewHolder(View itemView) {
            super(itemView);
            Title = itemView.findViewById(R.id.certificateTitle);
            Des = itemView.findViewById(R.id.certificateDes);
            download = itemView.findViewById(R.id.download);
            BuyTxt = itemView.findViewById(R.id.buyText);
            certificateImage = itemView.findViewById(R.id.certificateImage);
        }

    }

}

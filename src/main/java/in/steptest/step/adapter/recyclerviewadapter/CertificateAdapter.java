/*
 * Lists certificates, one card per row showing the course name and attempt date. A tap on a
 * certificate hands its course name and URL to the DownLoadProcess passed in. The row item is
 * element `position` of the inner list at `position`, cast out of the raw list. An empty
 * certificate URL turns the tap into a toast instead of a download request.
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
import in.steptest.step.model.CertificateModel;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.constant.ConstantStaticFunction;
import in.steptest.step.utility.interfaces.DownLoadProcess;

import java.util.ArrayList;
import java.util.List;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.ViewHolder> {

    private Context context;
    /**
     * Raw type, so every read casts the inner element to List and then its element to
     * CertificateModel.Datum.
     */
    ArrayList list;
    private String TAG = "CertificateAdapter";
    DownLoadProcess downloadListener;

    public CertificateAdapter(Context context, ArrayList<List<CertificateModel.Datum>> list, DownLoadProcess downloadListener) {

        this.context = context;
        this.list = list;
        this.downloadListener = downloadListener;
        // Logs the outer list size; a null list throws here.
        Logger.INSTANCE.d(TAG, "" + list.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.certificate_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The inner list at index n needs at least n+1 entries for this lookup.
        holder.Title.setText(((CertificateModel.Datum) ((List) list.get(position)).get(position)).getCourseName());
        holder.Des.setText(((CertificateModel.Datum) ((List) list.get(position)).get(position)).getAttemptDate());

        holder.certificateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty URL, compared ignoring case, means no certificate file, and the tap
                // then only shows a toast. A null URL throws here.
                if (!((CertificateModel.Datum) ((List) list.get(position)).get(position)).getCertUrl().equalsIgnoreCase("")) {
                    // The listener does the download; this adapter only passes the course name and
                    // URL.
                    downloadListener.download(((CertificateModel.Datum) ((List) list.get(position)).get(position)).getCourseName(),((CertificateModel.Datum) ((List) list.get(position)).get(position)).getCertUrl());

                } else {

                    ConstantStaticFunction.toast(context, "Certificate Not Available");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for its own row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView Title, Amount, BuyTxt, Des;
        private ProgressBar progressBar;
        private ImageView certificateImage;

        public ViewHolder(View itemView) {
            super(itemView);
            Title = (TextView) itemView.findViewById(R.id.title);
            Des = (TextView) itemView.findViewById(R.id.des);
            Amount = (TextView) itemView.findViewById(R.id.amount);
            BuyTxt = (TextView) itemView.findViewById(R.id.buy_txt);
            certificateImage = (ImageView) itemView.findViewById(R.id.certificate_image);
        }

    }
}

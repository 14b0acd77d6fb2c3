/*
 * Fills product cards for a horizontal slider. Each card shows the product's name, tagline,
 * prices, a remotely loaded icon and a colour scheme picked by product type, and a tap opens the
 * product details screen with the type icon as a shared element. Holders are reused across
 * products, so each bind first restores the text colours and type icon recorded when the holder
 * was built; then one type branch changes only the parts that type needs. The Context must be an
 * Activity, since the click handler casts it to start the shared-element transition.
 */
package in.steptest.step.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import in.steptest.step.R;
import in.steptest.step.activity.ProductDetailsActivity;
import in.steptest.step.model.ProductListModel;
import in.steptest.step.utility.GlideApp;
import in.steptest.step.utility.RoundishImageView;
import in.steptest.step.utility.interfaces.OnSingleClickListener;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {

    /**
     * Products shown in order: row n binds element n, and the item count comes from the list's
     * size.
     */
    private List<ProductListModel.Datum> sliderItems;
    private ViewPager2 viewPager2;
    private Context context;
    /**
     * source and module are only passed along, unchanged, as extras to the details screen.
     */
    private String source;
    private String module;

    private static final int FADE_DURATION = 1500;
    private int lastPosition = -1;
    /**
     * One factory is shared by every icon load. With cross-fade enabled, the placeholder fades out
     * while the loaded icon fades in, rather than staying drawn beneath it.
     */
    DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder() //setting a crossfade between two images
            .setCrossFadeEnabled(true).build();

    public SliderAdapter(List<ProductListModel.Datum> sliderItems, ViewPager2 viewPager2, Context context, String source, String module) {
        this.sliderItems = sliderItems;
        this.viewPager2 = viewPager2;
        this.context = context;
        this.source = source;
        this.module = module;

    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.slide_item_container, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {
        holder.title.setText(sliderItems.get(position).getProductName());
        holder.description.setText(sliderItems.get(position).getProductTagLine());
        // original_rupee gets the offer price and offer_text gets the original price. The "" +
        // concatenation turns the boxed number into text.
        holder.original_rupee.setText("" + sliderItems.get(position).getOfferPrice());
        holder.offer_text.setText("" + sliderItems.get(position).getOriginalPrice());
        holder.action_text.setText("BUY NOW");


        Resources resources = holder.itemView.getContext().getResources();



        // Prices are compared as whole numbers after intValue drops any fraction. Original 500
        // against offer 399 shows the original price and its rupee sign; 399 against 399 hides
        // both, and so would 399.9 against 399.
        if (sliderItems.get(position).getOriginalPrice().intValue() > sliderItems.get(position).getOfferPrice().intValue()) {
            holder.rupee_offer.setVisibility(View.VISIBLE);
            holder.offer_text.setVisibility(View.VISIBLE);
        } else {
            holder.rupee_offer.setVisibility(View.GONE);
            holder.offer_text.setVisibility(View.GONE);
        }

        // Must run before the type branches, because they set colours on only some views. Without
        // it, a CHALLENGE card's red text would stay on a recycled holder later bound to a LIVE
        // product. It does not touch the background, which every branch sets, or any visibility.
        holder.resetStyle();

        // Type names match ignoring case; a null type, or one not listed, falls through to the
        // final else branch.
        if (sliderItems.get(position).getProductType() != null && sliderItems.get(position).getProductType().equalsIgnoreCase("COACH")) {
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.coachingbackgroun_dark));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.g_icon, null));
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.description.setTextColor(resources.getColor(R.color.white));
        } else if (sliderItems.get(position).getProductType() != null && sliderItems.get(position).getProductType().equalsIgnoreCase("LIVE")) {
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.live_background_dark));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.live_icon_new, null));
            holder.description.setTextColor(resources.getColor(R.color.white));
        } else if (sliderItems.get(position).getProductType() != null && sliderItems.get(position).getProductType().equalsIgnoreCase("LEARN")) {
            holder.description.setTextColor(resources.getColor(R.color.white));
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.learning_dark));
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.learn_icon, null));
        } else if (sliderItems.get(position).getProductType() != null &&
                sliderItems.get(position).getProductType().equalsIgnoreCase("CHALLENGE")) {
            // CHALLENGE uses a drawable background with red prices and text; its type icon stays
            // the layout default that resetStyle restored.
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.linearLayout7.setBackgroundResource(R.drawable.custom_card);
            holder.original_rupee.setTextColor(resources.getColor(R.color.app_red_new));
            holder.offer_text.setTextColor(resources.getColor(R.color.app_red_new));
            holder.textView55.setTextColor(resources.getColor(R.color.app_red_new));
            holder.description.setTextColor(resources.getColor(R.color.app_red_new));
            holder.rupee_offer.setTextColor(resources.getColor(R.color.app_red_new));
        } else if (sliderItems.get(position).getProductType() != null && sliderItems.get(position).getProductType().equalsIgnoreCase("WORKOUTS")) {
            // INVISIBLE hides the logo but keeps its space in the layout, unlike GONE.
            holder.linearLayout7.setBackgroundResource(R.drawable.card_dark);
            holder.courseLogo.setVisibility(View.INVISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setTextColor(resources.getColor(R.color.white));
            holder.description.setTextColor(resources.getColor(R.color.white));
        } else if (sliderItems.get(position).getProductType() != null && sliderItems.get(position).getProductType().equalsIgnoreCase("CERTIFICATE")) {
            holder.linearLayout7.setBackgroundResource(R.drawable.custom_card_blue);
            holder.courseLogo.setVisibility(View.INVISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageResource(R.drawable.certificate_icon);
            holder.title.setTextColor(resources.getColor(R.color.blue_dark));
            holder.original_rupee.setTextColor(resources.getColor(R.color.blue_dark));
            holder.offer_text.setTextColor(resources.getColor(R.color.blue_dark));
            holder.textView55.setTextColor(resources.getColor(R.color.blue_dark));
            holder.description.setTextColor(resources.getColor(R.color.blue_dark));
        } else if (sliderItems.get(position).getProductType() != null && sliderItems.get(position).getProductType().equalsIgnoreCase("TEACHPRO")) {
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.primary));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.teachpro_icon, null));
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.description.setTextColor(resources.getColor(R.color.white));
        } else if (sliderItems.get(position).getProductType() != null && sliderItems.get(position).getProductType().equalsIgnoreCase("WORKPRO")) {
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.workpro_bg));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.workpro_icon, null));
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.description.setTextColor(resources.getColor(R.color.white));
        } else if (sliderItems.get(position).getProductType() != null && sliderItems.get(position).getProductType().equalsIgnoreCase("LIVEJUNIOR")) {
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.livejunior_bg));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.livejunior_icon, null));
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.description.setTextColor(resources.getColor(R.color.white));
        } else {
            // Fallback for null or unlisted types, with white title and description.
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.white_dark));
            holder.title.setTextColor(resources.getColor(R.color.white));
            holder.description.setTextColor(resources.getColor(R.color.white));
        }


        // Loads the product icon into the logo, with the course image as placeholder and on error.
        // The memory cache is skipped and nothing is written to disk, so every bind fetches the
        // icon again from its source: changed icons show at once, at the cost of a reload on each
        // rebind.
        GlideApp.with(context)
                .load(sliderItems.get(position).getProductNewIcon())
                .placeholder(R.drawable.courseimage)
                .error(R.drawable.courseimage)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(holder.courseLogo);

        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent productDetailsActivity = new Intent(context, ProductDetailsActivity.class);
                // Uses the position captured in this bind. productid goes as a String through ""
                // +, and isRecommended goes as the int 1, so the details screen must read them
                // with matching types.
                productDetailsActivity.putExtra("productid", "" + sliderItems.get(position).getProductId());
                productDetailsActivity.putExtra("isRecommended", 1);
                productDetailsActivity.putExtra("source", source);
                productDetailsActivity.putExtra("module", module);
                String transitionName = context.getString(R.string.product_details_trans);
                // Casts context to Activity, so a non-Activity Context fails here on tap. The type
                // icon is the shared element under the product_details_trans name, and the details
                // screen needs the same transition name on its view to animate from it.
                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.typeIcon, transitionName);
                ContextCompat.startActivity(context, productDetailsActivity, options.toBundle());
            }
        });

    }

    @Override
    public int getItemCount() {
        return sliderItems.size();
    }

    class SliderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.course_logo)
        RoundishImageView courseLogo;
        ImageView extraIcon;
        private TextView title;
        private TextView description;
        private TextView rupee_offer;
        private TextView offer_text;
        private TextView original_rupee;
        private TextView action_text;
        @BindView(R.id.linearLayout7)
        ConstraintLayout linearLayout7;
        private TextView textView55;
        ImageView typeIcon;
        /**
         * Text colours that the layout gives these views, recorded in the constructor before any
         * bind changes them; resetStyle puts them back.
         */
        private ColorStateList titleColors, descriptionColors, rupeeOfferColors, offerTextColors, originalRupeeColors, textView55Colors;
        private Drawable defaultTypeIcon;

        SliderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills only courseLogo and linearLayout7; the other views are looked up
            // by id right after.
            ButterKnife.bind(this, itemView);
            title = itemView.findViewById(R.id.tvTitle);
            description = itemView.findViewById(R.id.tvDescription);
            rupee_offer = itemView.findViewById(R.id.rupee_offer);
            offer_text = itemView.findViewById(R.id.offer_text);
            original_rupee = itemView.findViewById(R.id.original_rupee);
            action_text = itemView.findViewById(R.id.action_text);
            extraIcon = itemView.findViewById(R.id.product_extra);
            textView55 = itemView.findViewById(R.id.textView55);
            typeIcon = itemView.findViewById(R.id.type_icon);
            // Reading the colours here, while the views are still as inflated, is what makes them
            // usable as defaults.
            titleColors = title.getTextColors();
            descriptionColors = description.getTextColors();
            rupeeOfferColors = rupee_offer.getTextColors();
            offerTextColors = offer_text.getTextColors();
            originalRupeeColors = original_rupee.getTextColors();
            textView55Colors = textView55.getTextColors();
            defaultTypeIcon = typeIcon.getDrawable();

        }

        public void clearAnimation(){
            this.itemView.clearAnimation();
        }

        /**
         * Restores the six text colours and the type icon; backgrounds, visibilities and the logo
         * image are left to onBindViewHolder.
         */
        private void resetStyle() {
            title.setTextColor(titleColors);
            description.setTextColor(descriptionColors);
            rupee_offer.setTextColor(rupeeOfferColors);
            offer_text.setTextColor(offerTextColors);
            original_rupee.setTextColor(originalRupeeColors);
            textView55.setTextColor(textView55Colors);
            typeIcon.setImageDrawable(defaultTypeIcon);
        }
    }


}

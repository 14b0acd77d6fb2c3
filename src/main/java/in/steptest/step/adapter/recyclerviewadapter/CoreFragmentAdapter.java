/*
 * Renders the product catalogue as cards in a RecyclerView and opens a product's detail screen on
 * tap. Each bind fills the name, tag line and two prices. It then styles the card by a
 * case-insensitive match on the product type: background, icon, text colours, and whether the logo
 * or the title shows. Finally it loads the product icon through Glide without caching. Rows fade
 * in the first time they appear while scrolling down; lastPosition tracks how far that has gone,
 * and onViewDetachedFromWindow stops a fade on views leaving the screen. Every position reports
 * its own view type, so a holder is only reused for the position it was built for. The context
 * must be an Activity, because the click handler casts it for a shared-element transition.
 */
package in.steptest.step.adapter.recyclerviewadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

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
import in.steptest.step.utility.MyApplication;
import in.steptest.step.utility.RoundishImageView;
import in.steptest.step.utility.interfaces.OnSingleClickListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CoreFragmentAdapter extends RecyclerView.Adapter<CoreFragmentAdapter.MyViewHolder> {

    private Context context;
    /**
     * Raw List, so every read below casts the element to ProductListModel.Datum. The list passed
     * to the constructor is stored as is, not copied.
     */
    List products;
    private static final int FADE_DURATION = 1500;
    /**
     * One cross-fade factory is shared by all image loads. With cross-fade enabled, the
     * placeholder fades out while the loaded icon fades in, instead of the icon being drawn over
     * it.
     */
    DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();


    public CoreFragmentAdapter(Context context, List<ProductListModel.Datum> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * Highest position that has been animated so far. It starts at -1 so that position 0 counts as
     * new. It only grows, so scrolling back to earlier rows never replays the fade. For example,
     * after binding 0, 1 and 2, lastPosition is 2; binding 1 again does nothing, and binding 3
     * fades that row and sets lastPosition to 3.
     */
    private int lastPosition = -1;
    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(final CoreFragmentAdapter.MyViewHolder holder, final int position) {
        // The fade starts before the fields are filled. It only runs for positions beyond
        // lastPosition, so rebinding a visible row does not flash it.
        setAnimation(holder.itemView, position);
        holder.title.setText(((ProductListModel.Datum) this.products.get(position)).getProductName());
        holder.description.setText(((ProductListModel.Datum) this.products.get(position)).getProductTagLine());
        // The offer price goes into original_rupee and the original price into offer_text. The ""
        // + prefix turns each number into its string form. offer_text and rupee_offer are then
        // shown only when the original price is the higher one.
        holder.original_rupee.setText("" + ((ProductListModel.Datum) this.products.get(position)).getOfferPrice());
        holder.offer_text.setText("" + ((ProductListModel.Datum) this.products.get(position)).getOriginalPrice());
        holder.action_text.setText("BUY NOW");
        // Colours and drawables are read through the item view's own context, not the adapter's
        // stored context.
        Resources resources =  holder.itemView.getContext().getResources();
        // The prices are compared as ints, so only whole-unit differences count. For example, 99.5
        // against 99 compares as 99 against 99, and the offer views are hidden.
        if(((ProductListModel.Datum) this.products.get(position)).getOriginalPrice().intValue() > ((ProductListModel.Datum) this.products.get(position)).getOfferPrice().intValue()){
            holder.rupee_offer.setVisibility(View.VISIBLE);
            holder.offer_text.setVisibility(View.VISIBLE);
        } else {
            holder.rupee_offer.setVisibility(View.GONE);
            holder.offer_text.setVisibility(View.GONE);
        }
        // Each type branch checks for null before equalsIgnoreCase, so a missing type skips all of
        // them and lands in the black default at the end. Matching ignores case, so "coach" and
        // "Coach" both take this branch. Types such as COACH, LIVE and TEACHPRO show the logo and
        // hide the title.
        if (((ProductListModel.Datum) this.products.get(position)).getProductType() != null && ((ProductListModel.Datum) this.products.get(position)).getProductType().equalsIgnoreCase("COACH")){
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.colorCoachPrimary));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_person_24, null));
            holder.title.setVisibility(View.GONE);
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.description.setTextColor(resources.getColor(R.color.colorWhite));
        }else if (((ProductListModel.Datum) this.products.get(position)).getProductType() != null && ((ProductListModel.Datum) this.products.get(position)).getProductType().equalsIgnoreCase("LIVE")){
            holder.title.setVisibility(View.GONE);
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.colorLightPrimary));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.call_group_60, null));
            holder.description.setTextColor(resources.getColor(R.color.colorWhite));
        }else if (((ProductListModel.Datum) this.products.get(position)).getProductType() != null &&((ProductListModel.Datum) this.products.get(position)).getProductType().equalsIgnoreCase("LEARN")){
            holder.title.setVisibility(View.GONE);
            holder.description.setTextColor(resources.getColor(R.color.colorWhite));
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.colorLightBlue));
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_baseline_ondemand_video_24, null));
        }
        else if (((ProductListModel.Datum) this.products.get(position)).getProductType() != null &&((ProductListModel.Datum) this.products.get(position)).getProductType().equalsIgnoreCase("CHALLENGE")){
            holder.title.setVisibility(View.GONE);
            holder.courseLogo.setVisibility(View.VISIBLE);
            // CHALLENGE uses a gradient drawable background instead of a flat colour. It recolours
            // every price and text label purple rather than white, and it leaves typeIcon as the
            // layout set it.
            holder.linearLayout7.setBackgroundResource(R.drawable.gradient_challenge);
            holder.original_rupee.setTextColor(resources.getColor(R.color.colorPurple));
            holder.offer_text.setTextColor(resources.getColor(R.color.colorPurple));
            holder.textView55.setTextColor(resources.getColor(R.color.colorPurple));
            holder.description.setTextColor(resources.getColor(R.color.colorPurple));
            holder.rupee_offer.setTextColor(resources.getColor(R.color.colorPurple));
        }else if (((ProductListModel.Datum) this.products.get(position)).getProductType() != null && ((ProductListModel.Datum) this.products.get(position)).getProductType().equalsIgnoreCase("WORKOUTS")){
            holder.linearLayout7.setBackgroundResource(R.drawable.gradient_workout);
            holder.courseLogo.setVisibility(View.INVISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setTextColor(resources.getColor(R.color.colorWhite));
            holder.description.setTextColor(resources.getColor(R.color.colorWhite));
        }else if (((ProductListModel.Datum) this.products.get(position)).getProductType() != null && ((ProductListModel.Datum) this.products.get(position)).getProductType().equalsIgnoreCase("CERTIFICATE")){
            holder.linearLayout7.setBackgroundResource(R.drawable.gradient_certificate);
            holder.courseLogo.setVisibility(View.INVISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageResource(R.drawable.ic_certificate);
            holder.title.setTextColor(resources.getColor(R.color.colorCertificate));
            holder.original_rupee.setTextColor(resources.getColor(R.color.colorCertificate));
            holder.offer_text.setTextColor(resources.getColor(R.color.colorCertificate));
            holder.textView55.setTextColor(resources.getColor(R.color.colorCertificate));
            holder.description.setTextColor(resources.getColor(R.color.colorCertificate));
        }else if (((ProductListModel.Datum) this.products.get(position)).getProductType() != null && ((ProductListModel.Datum) this.products.get(position)).getProductType().equalsIgnoreCase("TEACHPRO")){
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.colorLightYellow));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_book_48, null));
            holder.title.setVisibility(View.GONE);
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.description.setTextColor(resources.getColor(R.color.colorWhite));
        }else if (((ProductListModel.Datum) this.products.get(position)).getProductType() != null && ((ProductListModel.Datum) this.products.get(position)).getProductType().equalsIgnoreCase("WORKPRO")){
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.colorLightBrown));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_bar_chart_48, null));
            holder.title.setVisibility(View.GONE);
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.description.setTextColor(resources.getColor(R.color.colorWhite));
        }
        else if (((ProductListModel.Datum) this.products.get(position)).getProductType() != null && ((ProductListModel.Datum) this.products.get(position)).getProductType().equalsIgnoreCase("LIVEJUNIOR")){
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.colorLiveJunior));
            holder.typeIcon.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_ljr, null));
            holder.title.setVisibility(View.GONE);
            holder.courseLogo.setVisibility(View.VISIBLE);
            holder.description.setTextColor(resources.getColor(R.color.colorWhite));
        }
        else {
            // Any other or null type gets a black card with white title and description. Logo and
            // title visibility keep whatever the layout or an earlier bind left.
            holder.linearLayout7.setBackgroundColor(resources.getColor(R.color.colorBlack));
            holder.title.setTextColor(resources.getColor(R.color.colorWhite));
            holder.description.setTextColor(resources.getColor(R.color.colorWhite));
        }
        // The icon URL comes from getProductNewIcon. step_logo covers both the wait and a failed
        // load. Memory cache is skipped and the disk strategy is NONE, so each bind fetches the
        // image again instead of reusing an earlier copy.
        GlideApp
                .with(this.context)
                .load(((ProductListModel.Datum) this.products.get(position)).getProductNewIcon())
                .placeholder(R.drawable.step_logo)
                .error(R.drawable.step_logo)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeFactory))
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(holder.courseLogo);

        // The handler reads products.get(position) with the position captured at bind time. Two
        // MyApplication logging calls run before the detail screen is launched.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                MyApplication.onClickEvent(context, "CoreFragment", "CorefragmentAdapter", "buy_now_btn",
                        "ProductDetailsActivity", "product_list", "");
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // The id is sent as a String through "" + concatenation, under the key
                // "productid". The wishlist event below passes the offer price truncated to an int
                // with intValue; for example, 499.9 is logged as 499.
                intent.putExtra("productid", ""+((ProductListModel.Datum) products.get(position)).getProductId());
                MyApplication.logAddToWishlistEvent(context, ""+((ProductListModel.Datum) products.get(position)).getProductName(),
                        ""+((ProductListModel.Datum) products.get(position)).getProductId(),((ProductListModel.Datum) products.get(position)).getProductType(),
                        "INR",((ProductListModel.Datum) products.get(position)).getOfferPrice().intValue());
                // The string resource gives the transition name that pairs typeIcon with the
                // matching view on the next screen. The (Activity) cast throws ClassCastException
                // if the adapter was built with a non-Activity context.
                String transName = context.getString(R.string.product_anim_icon);
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation((Activity)context, holder.typeIcon, transName);
                ContextCompat.startActivity(context, intent, options.toBundle());
            }
        });
    }

    @Override
    @NotNull
    public MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_products, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        // Ends any fade still running on a row as it leaves the window, so the animation does not
        // keep playing on a detached view.
        holder.clearAnimation();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Two views come from ButterKnife annotations; the rest are looked up by id in the
     * constructor. Fields without annotations are left untouched by the binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.courseLogo)
        RoundishImageView courseLogo;
        @BindView(R.id.linearLayout7)
        ConstraintLayout linearLayout7;
        ImageView badgeIcon;
        ImageView typeIcon;
        private TextView action_text;
        private TextView description;
        private TextView offer_text;
        private TextView original_rupee;
        private TextView rupee_offer;
        private TextView textView55;
        private TextView title;

        public MyViewHolder(View view) {
            super(view);
            // Binding fills courseLogo and linearLayout7. The findViewById calls after it fill the
            // fields the binding does not cover.
            ButterKnife.bind(this, view);
            this.title = (TextView) view.findViewById(R.id.title);
            this.description = (TextView) view.findViewById(R.id.description);
            this.rupee_offer = (TextView) view.findViewById(R.id.rupee_offer);
            this.offer_text = (TextView) view.findViewById(R.id.offer_text);
            this.original_rupee = (TextView) view.findViewById(R.id.original_rupee);
            this.action_text = (TextView) view.findViewById(R.id.action_text);
            this.badgeIcon = (ImageView) view.findViewById(R.id.badgeIcon);
            this.textView55 = (TextView) view.findViewById(R.id.textView55);
            this.typeIcon = (ImageView) view.findViewById(R.id.typeIcon);
        }

        public void clearAnimation()
        {
            itemView.clearAnimation();
        }
    }
}

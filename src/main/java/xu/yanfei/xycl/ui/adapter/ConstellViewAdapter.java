/*
 * Shows a grid of constellation icons, each with a lock hint that is visible only for locked
 * entries. Icons are resolved at bind time from each item's icon name. Tapping an icon passes the
 * Constellation to the listener, while tapping the lock passes only the row position. The listener
 * is read at click time, so it can be set after the rows are bound.
 */
package xu.yanfei.xycl.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import xu.yanfei.xycl.R;
import xu.yanfei.xycl.entity.Constellation;
import xu.yanfei.xycl.util.Utils;

public class ConstellViewAdapter extends RecyclerView.Adapter<ConstellViewAdapter.Holder> {

    private Context ctx;
    private ArrayList<Constellation> mConstellationList;

    private OnItemClickListener listener;

    public ConstellViewAdapter(Context ctx, ArrayList<Constellation> list) {
        this.ctx = ctx;
        this.mConstellationList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_astro, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final Constellation constellation = mConstellationList.get(position);
        // INVISIBLE rather than GONE keeps the hint's space, so icons line up whether or not they
        // are locked.
        if (constellation.isLock()) {
            holder.mIvHint.setVisibility(View.VISIBLE);
        } else {
            holder.mIvHint.setVisibility(View.INVISIBLE);
        }
        // The icon name is turned into a drawable id at runtime through Utils.getResourceId.
        int resId = Utils.getResourceId(ctx,constellation.getIcon());
        holder.mIvAstro.setImageResource(resId);

        holder.mIvAstro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(constellation);
                }
            }
        });

        // The lock tap reports a position rather than the object; the receiver must look up the
        // item in its own copy of the list.
        holder.mIvHint.setOnClickListener(view -> {
            if (listener != null) {
                listener.onLockClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mConstellationList.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Constellation constellation);

        void onLockClick(int position);
    }


    public class Holder extends RecyclerView.ViewHolder {

        private final ImageView mIvAstro;
        private final ImageView mIvHint;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvAstro = itemView.findViewById(R.id.iv_astro);
            mIvHint = itemView.findViewById(R.id.iv_hint);
        }
    }

}

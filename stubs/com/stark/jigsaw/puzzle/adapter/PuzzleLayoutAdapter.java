// Stand-in for the maker's SDK (not served).
package com.stark.jigsaw.puzzle.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter<PuzzleLayoutAdapter.Holder> {
    public interface OnItemClickListener { void onItemClick(PuzzleLayout layout); }

    private final int itemLayoutId; // kept for the caller's API; items are drawn in code
    private final List<PuzzleLayout> data = new ArrayList<>();
    private OnItemClickListener listener;

    public PuzzleLayoutAdapter(int itemLayoutId) { this.itemLayoutId = itemLayoutId; }

    public void setListDatas(List<PuzzleLayout> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener l) { listener = l; }

    @NonNull @Override public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutPreview v = new LayoutPreview(parent.getContext());
        int px = (int) (64 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(px, px);
        lp.setMargins(px / 8, px / 8, px / 8, px / 8);
        v.setLayoutParams(lp);
        return new Holder(v);
    }

    @Override public void onBindViewHolder(@NonNull Holder holder, int position) {
        PuzzleLayout layout = data.get(position);
        ((LayoutPreview) holder.itemView).layout = layout;
        holder.itemView.invalidate();
        holder.itemView.setOnClickListener(v -> { if (listener != null) listener.onItemClick(layout); });
    }

    @Override public int getItemCount() { return data.size(); }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(@NonNull View itemView) { super(itemView); }
    }

    static class LayoutPreview extends View {
        PuzzleLayout layout;
        private final Paint p = new Paint();
        LayoutPreview(Context c) { super(c); p.setColor(Color.LTGRAY); p.setStyle(Paint.Style.STROKE); p.setStrokeWidth(3); }
        @Override protected void onDraw(Canvas canvas) {
            if (layout == null) return;
            int w = getWidth(), h = getHeight();
            for (RectF f : layout.getAreas()) canvas.drawRect(f.left * w, f.top * h, f.right * w, f.bottom * h, p);
        }
    }
}

/*
 * Undo and redo buttons that move an index through a HistoryStack and push the bitmap at that
 * index into the edit activity. updateButtons shows each button only when the index one step back
 * or forward lies inside the history entries. A click changes currentIndex, reads currentBitmap
 * and notifies listeners while holding the history's lock, then hands the bitmap to
 * changeMainBitmap after releasing it. The registered historyListener makes every notify re-run
 * updateButtons.
 */
package app.imgedit.undo;

import android.graphics.Bitmap;
import android.view.View;

import com.stark.imgedit.ImgEditActivity;

import sjfp.danmu.shengl.R;

public class UndoRedoBar implements View.OnClickListener {
    public ImgEditActivity activity;
    public View root;
    public View undoButton;
    public View redoButton;
    public HistoryStack history = new HistoryStack();

    public UndoRedoBar(ImgEditActivity activity, View root){
        this.activity = activity;
        this.root = root;
        undoButton = this.root.findViewById(R.id.undo);
        redoButton = this.root.findViewById(R.id.redo);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // Sets the starting visibility before the listener is registered, so it does not depend on
        // a history notification arriving.
        updateButtons();
        // register for history changes, once only
        if (historyListener != null && !history.listeners.contains(historyListener)) {
            history.listeners.add(historyListener);
        }
    }

    public HistoryStack.HistoryListener historyListener = new HistoryStack.HistoryListener() {
        @Override
        public void onHistoryChanged(HistoryStack history) {
            updateButtons();
        }
    };

    public void updateButtons(){
        // Example with 3 entries: at currentIndex 0, undo index -1 hides undo and redo index 1
        // shows redo; at currentIndex 2, undo shows and redo index 3 hides it.
        int undoIndex = this.history.currentIndex - 1;
        boolean canUndo = undoIndex >= 0 && undoIndex < this.history.entries.size();
        this.undoButton.setVisibility(canUndo ? View.VISIBLE : View.GONE);
        int redoIndex = this.history.currentIndex + 1;
        boolean canRedo = redoIndex >= 0 && redoIndex < this.history.entries.size();
        this.redoButton.setVisibility(canRedo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v == undoButton) {
            Bitmap bitmap;
            // Index change, bitmap read and notify happen under one lock, so other code locking
            // the history never sees the new index paired with the old bitmap.
            synchronized (this.history) {
                // Nothing here checks bounds; hiding the button in updateButtons is the only limit
                // on how far the index moves.
                this.history.currentIndex--;
                bitmap = this.history.currentBitmap();
                this.history.notifyListeners();
            }
            // A null or recycled bitmap is skipped, so the index still moves but the shown image
            // stays the same.
            if(bitmap != null && !bitmap.isRecycled()) {
                this.activity.changeMainBitmap(bitmap, false);
            }
        } else if(v == redoButton) {
            Bitmap bitmap;
            synchronized (this.history) {
                this.history.currentIndex++;
                bitmap = this.history.currentBitmap();
                this.history.notifyListeners();
            }
            if(bitmap != null && !bitmap.isRecycled()) {
                this.activity.changeMainBitmap(bitmap, false);
            }
        }
    }
}

/*
 * Declares the typed view handles for the free-split screen: a container, back and save buttons, a
 * PuzzleView and a puzzle list. A subclass hands each one in, and it is kept in a public final
 * field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.PuzzleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySplitFreeBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final PuzzleView myPuzzleView;
    @NonNull
    public final StkRecycleView rvPuzzleList;
    public ActivitySplitFreeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container, ImageView ivBack, ImageView ivSave, PuzzleView myPuzzleView
        , StkRecycleView rvPuzzleList) {
        // ActivitySplitFreeBindingImpl passes 0 here, so no observed fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.myPuzzleView = myPuzzleView;
        this.rvPuzzleList = rvPuzzleList;
    }
}

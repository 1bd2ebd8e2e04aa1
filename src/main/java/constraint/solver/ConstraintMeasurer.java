/*
 * Holds a constraint container, a reusable measure record and a list of the children that have a
 * MATCH_CONSTRAINT axis. layoutContainer resizes a container and then runs a solver pass on the
 * stored container. collectMatchConstraints refreshes the child list and invalidates the
 * container's graph. measure fills the one shared MeasureState from a widget, calls the given
 * measurer, and copies the measured size and baseline back onto the widget.
 */
package constraint.solver;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.ArrayList;

public final class ConstraintMeasurer {
    /**
     * Container that layoutContainer always lays out, whatever container it is passed.
     */
    public ConstraintWidgetContainer container;
    /**
     * Rebuilt from scratch by each collectMatchConstraints call.
     */
    public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();
    /**
     * One record reused by every measure call, so its results must be read before the next call
     * overwrites them.
     */
    public MeasureState measure = new MeasureState();

    public interface Measurer {
    }

    public static final class MeasureState extends BasicMeasure.Measure {
    }

    public ConstraintMeasurer(ConstraintWidgetContainer container) {
        this.container = container;
    }

    public final void layoutContainer(ConstraintWidgetContainer layout, int pass, int width, int height) {
        // The minimum width and height are saved, set to 0 around the setWidth and setHeight calls with width and height,
        // then restored.
        int minWidth = layout.getMinWidth();
        int minHeight = layout.getMinHeight();
        // ConstraintWidget.setWidth and setHeight raise a value below the minimum up to it, so
        // zeroing the minimums lets a smaller width or height, such as 0, be kept as given.
        layout.setMinWidth(0);
        layout.setMinHeight(0);
        layout.setWidth(width);
        layout.setHeight(height);
        layout.setMinWidth(minWidth);
        layout.setMinHeight(minHeight);
        // setPass and layout() apply to this.container, not to the argument container.
        this.container.setPass(pass);
        this.container.layout();
    }

    public final void collectMatchConstraints(ConstraintWidgetContainer layout) {
        // Clearing first means the list holds only the children of the last container scanned.
        this.matchConstraintWidgets.clear();
        int size = layout.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = layout.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviours = widget.mListDimensionBehaviors;
            ConstraintWidget.DimensionBehaviour horizontalBehaviour = behaviours[0];
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // A widget with both axes MATCH_CONSTRAINT passes one test and is added only once.
            if (horizontalBehaviour == matchConstraint || behaviours[1] == matchConstraint) {
                this.matchConstraintWidgets.add(widget);
            }
        }
        layout.invalidateGraph();
    }

    /**
     * widgetMeasurer must also be a BasicMeasure.Measurer or the cast below throws
     * ClassCastException. For example, with a horizontal MATCH_CONSTRAINT, ratio 1.5 and the
     * horizontal resolved default MATCH_CONSTRAINT_RATIO_RESOLVED, the measurer sees FIXED with
     * the widget's current width.
     */
    public final boolean measure(Measurer widgetMeasurer, ConstraintWidget widget, int measureStrategy) {
        MeasureState measureState = this.measure;
        ConstraintWidget.DimensionBehaviour[] behaviours = widget.mListDimensionBehaviors;
        // Index 0 of mListDimensionBehaviors is horizontal and index 1 is vertical.
        measureState.horizontalBehavior = behaviours[0];
        measureState.verticalBehavior = behaviours[1];
        measureState.horizontalDimension = widget.getWidth();
        this.measure.verticalDimension = widget.getHeight();
        // Cleared here so the value returned at the end reflects only this measurer call.
        measureState.measuredNeedsSolverPass = false;
        measureState.measureStrategy = measureStrategy;
        ConstraintWidget.DimensionBehaviour horizontalBehaviour = measureState.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = horizontalBehaviour == matchConstraint;
        boolean verticalMatch = measureState.verticalBehavior == matchConstraint;
        // mDimensionRatio counts only on MATCH_CONSTRAINT axes. When that axis's mResolvedMatchConstraintDefault entry is MATCH_CONSTRAINT_RATIO_RESOLVED and the ratio > 0, the
        // measurer sees FIXED for it.
        boolean horizontalUsesRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
        boolean verticalUsesRatio = verticalMatch && widget.mDimensionRatio > 0.0f;
        if (horizontalUsesRatio && widget.mResolvedMatchConstraintDefault[0] == ConstraintWidget.MATCH_CONSTRAINT_RATIO_RESOLVED) {
            measureState.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalUsesRatio && widget.mResolvedMatchConstraintDefault[1] == ConstraintWidget.MATCH_CONSTRAINT_RATIO_RESOLVED) {
            measureState.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        ((BasicMeasure.Measurer) widgetMeasurer).measure(widget, measureState);
        // The widget takes whatever size the measurer wrote into the shared record.
        widget.setWidth(this.measure.measuredWidth);
        widget.setHeight(this.measure.measuredHeight);
        widget.setHasBaseline(measureState.measuredHasBaseline);
        widget.setBaselineDistance(measureState.measuredBaseline);
        // The strategy is reset to 0 so a later reader of the shared record does not see this
        // call's strategy.
        measureState.measureStrategy = 0;
        return measureState.measuredNeedsSolverPass;
    }
}

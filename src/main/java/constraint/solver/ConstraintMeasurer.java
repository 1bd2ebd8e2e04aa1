package constraint.solver;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.ArrayList;

/**
 * One MeasureState is reused by every measure call, so calls must not overlap and results must be
 * read before the next call.
 */
public final class ConstraintMeasurer {
    public ConstraintWidgetContainer container;
    /**
     * Rebuilt by collectMatchConstraints. It holds children with MATCH_CONSTRAINT on either axis.
     */
    public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();
    public MeasureState measurer = new MeasureState();

    public interface Measurer {
    }

    public static final class MeasureState extends BasicMeasure.Measure {
    }

    public ConstraintMeasurer(ConstraintWidgetContainer container2) {
        this.container = container2;
    }

    public final void layoutContainer(ConstraintWidgetContainer constraintWidgetContainer, int i, int i2, int i3) {
        // The minimum width and height are saved, set to 0 around the setWidth and setHeight calls with i2 and i3,
        // then restored.
        int i4 = constraintWidgetContainer.getMinWidth();
        int i5 = constraintWidgetContainer.getMinHeight();
        constraintWidgetContainer.setMinWidth(0);
        constraintWidgetContainer.setMinHeight(0);
        constraintWidgetContainer.setWidth(i2);
        constraintWidgetContainer.setHeight(i3);
        constraintWidgetContainer.setMinWidth(i4);
        constraintWidgetContainer.setMinHeight(i5);
        ConstraintWidgetContainer constraintWidgetContainer2 = this.container;
        // setPass and layout() apply to this.container, not to the argument container.
        constraintWidgetContainer2.setPass(i);
        constraintWidgetContainer2.layout();
    }

    public final void collectMatchConstraints(ConstraintWidgetContainer constraintWidgetContainer) {
        // Cleared first so repeated calls do not accumulate widgets.
        this.matchConstraintWidgets.clear();
        int size = constraintWidgetContainer.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = constraintWidgetContainer.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour[] dimensionBehaviourArr = constraintWidget.mListDimensionBehaviors;
            ConstraintWidget.DimensionBehaviour dimensionBehaviour = dimensionBehaviourArr[0];
            ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // A widget with MATCH_CONSTRAINT on both axes is still added only once.
            if (dimensionBehaviour == dimensionBehaviour2 || dimensionBehaviourArr[1] == dimensionBehaviour2) {
                this.matchConstraintWidgets.add(constraintWidget);
            }
        }
        constraintWidgetContainer.invalidateGraph();
    }

    public final boolean measure(Measurer measurer2, ConstraintWidget constraintWidget, int i) {
        MeasureState measureState = this.measurer;
        ConstraintWidget.DimensionBehaviour[] dimensionBehaviourArr = constraintWidget.mListDimensionBehaviors;
        // Index 0 of mListDimensionBehaviors is horizontal and index 1 is vertical.
        measureState.horizontalBehavior = dimensionBehaviourArr[0];
        measureState.verticalBehavior = dimensionBehaviourArr[1];
        measureState.horizontalDimension = constraintWidget.getWidth();
        this.measurer.verticalDimension = constraintWidget.getHeight();
        MeasureState measureState2 = this.measurer;
        // Reset so that a true left over from an earlier call is not returned.
        measureState2.measuredNeedsSolverPass = false;
        measureState2.measureStrategy = i;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour = measureState2.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean z = dimensionBehaviour == dimensionBehaviour2;
        boolean z2 = measureState2.verticalBehavior == dimensionBehaviour2;
        // mDimensionRatio counts only on MATCH_CONSTRAINT axes. When that axis's mResolvedMatchConstraintDefault entry is 4 and the ratio > 0, the
        // measurer sees FIXED for it.
        boolean z3 = z && constraintWidget.mDimensionRatio > 0.0f;
        boolean z4 = z2 && constraintWidget.mDimensionRatio > 0.0f;
        if (z3 && constraintWidget.mResolvedMatchConstraintDefault[0] == 4) {
            measureState2.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (z4 && constraintWidget.mResolvedMatchConstraintDefault[1] == 4) {
            measureState2.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        ((BasicMeasure.Measurer) measurer2).measure(constraintWidget, measureState2);
        constraintWidget.setWidth(this.measurer.measuredWidth);
        constraintWidget.setHeight(this.measurer.measuredHeight);
        MeasureState measureState3 = this.measurer;
        constraintWidget.setHasBaseline(measureState3.measuredHasBaseline);
        constraintWidget.setBaselineDistance(measureState3.measuredBaseline);
        MeasureState measureState4 = this.measurer;
        // The strategy is reset to 0 so it does not carry into the next call. A true return means
        // another measure pass is needed.
        measureState4.measureStrategy = 0;
        return measureState4.measuredNeedsSolverPass;
    }
}

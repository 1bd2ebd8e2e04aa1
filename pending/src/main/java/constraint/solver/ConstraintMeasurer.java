package constraint.solver;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.widget.ConstraintLayout;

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

    public static final class MeasureState {
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public int horizontalDimension;
        public int measureStrategy;
        public int measuredBaseline;
        public boolean measuredHasBaseline;
        public int measuredHeight;
        public boolean measuredNeedsPass;
        public int measuredWidth;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int verticalDimension;
    }

    public ConstraintMeasurer(ConstraintWidgetContainer container2) {
        this.container = container2;
    }

    public final void layoutContainer(ConstraintWidgetContainer constraintWidgetContainer, int i, int i2, int i3) {
        // d0 and e0 are saved, set to 0 through O and N around the Q and L calls with i2 and i3,
        // then restored.
        int i4 = constraintWidgetContainer.d0;
        int i5 = constraintWidgetContainer.e0;
        constraintWidgetContainer.O(0);
        constraintWidgetContainer.N(0);
        constraintWidgetContainer.Q(i2);
        constraintWidgetContainer.L(i3);
        constraintWidgetContainer.O(i4);
        constraintWidgetContainer.N(i5);
        ConstraintWidgetContainer constraintWidgetContainer2 = this.container;
        // u0 and T() apply to this.container, not to the argument container.
        constraintWidgetContainer2.u0 = i;
        constraintWidgetContainer2.T();
    }

    public final void collectMatchConstraints(ConstraintWidgetContainer constraintWidgetContainer) {
        // Cleared first so repeated calls do not accumulate widgets.
        this.matchConstraintWidgets.clear();
        int size = constraintWidgetContainer.r0.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = constraintWidgetContainer.r0.get(i);
            ConstraintWidget.DimensionBehaviour[] dimensionBehaviourArr = constraintWidget.U;
            ConstraintWidget.DimensionBehaviour dimensionBehaviour = dimensionBehaviourArr[0];
            ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // A widget with MATCH_CONSTRAINT on both axes is still added only once.
            if (dimensionBehaviour == dimensionBehaviour2 || dimensionBehaviourArr[1] == dimensionBehaviour2) {
                this.matchConstraintWidgets.add(constraintWidget);
            }
        }
        constraintWidgetContainer.b0();
    }

    public final boolean measure(Measurer measurer2, ConstraintWidget constraintWidget, int i) {
        MeasureState measureState = this.measurer;
        ConstraintWidget.DimensionBehaviour[] dimensionBehaviourArr = constraintWidget.U;
        // Index 0 of U is horizontal and index 1 is vertical.
        measureState.horizontalBehavior = dimensionBehaviourArr[0];
        measureState.verticalBehavior = dimensionBehaviourArr[1];
        measureState.horizontalDimension = constraintWidget.r();
        this.measurer.verticalDimension = constraintWidget.k();
        MeasureState measureState2 = this.measurer;
        // Reset so that a true left over from an earlier call is not returned.
        measureState2.measuredNeedsPass = false;
        measureState2.measureStrategy = i;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour = measureState2.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean z = dimensionBehaviour == dimensionBehaviour2;
        boolean z2 = measureState2.verticalBehavior == dimensionBehaviour2;
        // Y counts only on MATCH_CONSTRAINT axes. When that axis's t entry is 4 and Y > 0, the
        // measurer sees FIXED for it.
        boolean z3 = z && constraintWidget.Y > 0.0f;
        boolean z4 = z2 && constraintWidget.Y > 0.0f;
        if (z3 && constraintWidget.t[0] == 4) {
            measureState2.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (z4 && constraintWidget.t[1] == 4) {
            measureState2.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        ((ConstraintLayout.Measurer) measurer2).b(constraintWidget, measureState2);
        constraintWidget.Q(this.measurer.measuredWidth);
        constraintWidget.L(this.measurer.measuredHeight);
        MeasureState measureState3 = this.measurer;
        constraintWidget.E = measureState3.measuredHasBaseline;
        constraintWidget.I(measureState3.measuredBaseline);
        MeasureState measureState4 = this.measurer;
        // The strategy is reset to 0 so it does not carry into the next call. A true return means
        // another measure pass is needed.
        measureState4.measureStrategy = 0;
        return measureState4.measuredNeedsPass;
    }
}

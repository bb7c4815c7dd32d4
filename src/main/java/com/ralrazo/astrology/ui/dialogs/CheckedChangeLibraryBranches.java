package com.ralrazo.astrology.ui.dialogs;

import android.widget.CompoundButton;
import com.google.android.material.chip.Chip;

/**
 * Not built: the fallback of CheckedChangeListener, Material's own Chip checked-state listener
 * (it tells the chip group and then the chip's user listener), which the release build merged
 * here. No app code builds the listener for a Chip, and it reads the chip's internal fields, so
 * it cannot compile against the served library. Kept here (src/main/not-built.txt).
 */
public final class CheckedChangeLibraryBranches implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second.
     */
    public CheckedChangeLibraryBranches(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Every kind takes the default branch, so target must be a Chip whatever kind is passed.
        switch (this.kind) {
            default:
                Chip chip = (Chip) this.target;
                com.google.android.material.internal.g internalListener = chip.j_3;
                // The group is told about the change only when a listener is attached, and it runs
                // its d() step only when a(chip) or e(...) returns true. After that, the user
                // listener on the chip is always called.
                if (internalListener != null) {
                    // The listener's b_2 must hold the group. If the listener is not that type,
                    // the cast throws.
                    com.google.android.material.internal.a_2 group = (com.google.android.material.internal.a_2) ((com.airbnb.lottie.network.e) internalListener).b_2;
                    if (isChecked) {
                        if (group.a(chip)) {
                            group.d();
                        }
                    } else if (group.e(chip, group.e)) {
                        group.d();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.i;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}

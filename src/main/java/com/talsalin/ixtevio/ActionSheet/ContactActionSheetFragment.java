/*
 * A bottom sheet dialog fragment that adds nothing to its base class.
 */
package com.talsalin.ixtevio.ActionSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ContactActionSheetFragment extends BottomSheetDialogFragment {
}

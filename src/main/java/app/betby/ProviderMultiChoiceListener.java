/*
 * Keeps the fragment's providerList and flags in step with checkbox taps in the provider dialog,
 * where row 0 is the "All Providers" entry. Checking row 0 checks every row and adds every index,
 * while checking another row adds just that index. Unchecking row 0 unchecks every row, resets
 * every flag and empties the list. Unchecking another row removes it and, if flags[0] is set, also
 * unchecks row 0.
 */
package app.betby;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

public final class ProviderMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final androidx.appcompat.widget.c_2 owner;

    public ProviderMultiChoiceListener(androidx.appcompat.widget.c_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
        androidx.appcompat.widget.c_2 owner = this.owner;
        if (isChecked) {
            if (i == 0) {
                // "All Providers" checks every entry
                ListView listView = ((AlertDialog) dialogInterface).getListView();
                // Indexes already in providerList are added again. The apply step treats any list
                // holding 0 as no provider filter.
                for (int i2 = 0; i2 < listView.getCount(); i2++) {
                    listView.setItemChecked(i2, true);
                    ((HomeApiCallback) owner.d).fragment.providerList.add(i2);
                }
            } else {
                ((HomeApiCallback) owner.d).fragment.providerList.add(i);
            }
        } else {
            ListView listView2 = ((AlertDialog) dialogInterface).getListView();
            if (i == 0) {
                for (int i3 = 0; i3 < listView2.getCount(); i3++) {
                    // This loop runs over the ListView's row count, so flags must have at least
                    // that many entries.
                    listView2.setItemChecked(i3, false);
                    ((HomeApiCallback) owner.d).fragment.flags[i3] = false;
                }
                ((HomeApiCallback) owner.d).fragment.providerList.clear();
            } else {
                ((HomeApiCallback) owner.d).fragment.flags[i] = false;
                ((HomeApiCallback) owner.d).fragment.providerList.remove(Integer.valueOf(i));
                // flags[0] is set by the apply step when index 0 was chosen. Unchecking one
                // provider therefore also unchecks the select-all row and removes index 0 from
                // providerList.
                if (((HomeApiCallback) owner.d).fragment.flags[0]) {
                    listView2.setItemChecked(0, false);
                    ((HomeApiCallback) owner.d).fragment.flags[0] = false;
                    ((HomeApiCallback) owner.d).fragment.providerList.remove(Integer.valueOf(0));
                }
            }
        }
    }
}

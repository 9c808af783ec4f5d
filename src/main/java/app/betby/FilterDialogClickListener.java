/*
 * Applies or clears the provider filter chosen in the provider dialog, then reruns the game
 * search. Action 0 copies the checked indexes in the fragment's providerList into flags and builds
 * selectedProvider from them; any other action clears the selection. Every field it touches lives
 * on the HomeFragment reached by casting the owner's d field to HomeApiCallback, and provider
 * names come from the owner's b field read as a String[]. Each index in providerList must be valid
 * for both flags and that names array.
 */
package app.betby;

import android.content.DialogInterface;

import app.text.StringUtils;

public final class FilterDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 applies the selection and any other value clears it.
     */
    public final int actionId;
    public final androidx.appcompat.widget.c_2 owner;

    public FilterDialogClickListener(androidx.appcompat.widget.c_2 owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int id = this.actionId;
        androidx.appcompat.widget.c_2 owner = this.owner;
        switch (id) {
            case 0:
                ((HomeApiCallback) owner.d).fragment.selectedProvider = "";
                // Sets the flag of each chosen index to true; an index at or past flags.length
                // would throw ArrayIndexOutOfBoundsException.
                if (!((HomeApiCallback) owner.d).fragment.providerList.isEmpty()) {
                    for (int i1 = 0; i1 < ((HomeApiCallback) owner.d).fragment.providerList.size(); i1++) {
                        int j = ((HomeApiCallback) owner.d).fragment.providerList.get(i1);
                        ((HomeApiCallback) owner.d).fragment.flags[j] = true;
                    }
                }
                // Index 0 is the "All Providers" slot of the names array, so a list holding it, or
                // an empty list, leaves selectedProvider as an empty string.
                if (((HomeApiCallback) owner.d).fragment.providerList.isEmpty() || ((HomeApiCallback) owner.d).fragment.providerList.contains(0)) {
                    ((HomeApiCallback) owner.d).fragment.selectedProvider = "";
                } else {
                    // Build a quoted, comma separated list of the selected provider names
                    for (int i2 = 0; i2 < ((HomeApiCallback) owner.d).fragment.providerList.size(); i2++) {
                        // The first name starts the string with no leading comma. For example,
                        // providerList [2, 1] with names {All Providers, A, B} gives 'B','A',
                        // following providerList order.
                        if (!((HomeApiCallback) owner.d).fragment.selectedProvider.equals("")) {
                            ((HomeApiCallback) owner.d).fragment.selectedProvider = StringUtils.concat(new StringBuilder().append(((HomeApiCallback) owner.d).fragment.selectedProvider).append(",'"), ((String[]) owner.b)[((HomeApiCallback) owner.d).fragment.providerList.get(i2)], "'");
                        } else {
                            ((HomeApiCallback) owner.d).fragment.selectedProvider = StringUtils.concat(new StringBuilder("'"), ((String[]) owner.b)[((HomeApiCallback) owner.d).fragment.providerList.get(i2)], "'");
                        }
                    }
                }
                HomeApiCallback callback = (HomeApiCallback) owner.d;
                // Both branches end by rerunning searchGames with the fragment's providerFilter
                // and the current text of searchEdit.
                callback.fragment.searchGames(callback.fragment.providerFilter, callback.fragment.searchEdit.getText().toString());
                return;
            default:
                // Sets every flag to false and empties both selectedProvider and providerList, so
                // the next apply starts from no selection.
                for (int i3 = 0; i3 < ((HomeApiCallback) owner.d).fragment.flags.length; i3++) {
                    ((HomeApiCallback) owner.d).fragment.selectedProvider = "";
                    ((HomeApiCallback) owner.d).fragment.flags[i3] = false;
                    ((HomeApiCallback) owner.d).fragment.providerList.clear();
                }
                HomeApiCallback callback2 = (HomeApiCallback) owner.d;
                callback2.fragment.searchGames(callback2.fragment.providerFilter, callback2.fragment.searchEdit.getText().toString());
                return;
        }
    }
}

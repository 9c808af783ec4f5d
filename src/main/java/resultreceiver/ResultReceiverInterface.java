/*
 * Binder interface for sendResult. Its descriptor, with each '$' turned into '.', is the token
 * that proxy and stub must share.
 */
package resultreceiver;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {

    public static final String descriptor = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public void sendResult(int resultCode, Bundle resultData) throws RemoteException;
}

/*
 * Client side of a Binder interface. newRequest returns a Parcel stamped with the interface token
 * for the caller to fill with arguments. transact sends it to the remote binder and returns the
 * reply after rethrowing any exception the remote side wrote into it. transact always recycles the
 * request, and the caller must recycle the returned reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    public InterfaceProxy(IBinder iBinder, String str) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel newRequest() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final Parcel transact(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            // The caller never sees the reply on a runtime failure, including one rethrown by
            // readException, so it is recycled here before rethrowing.
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}

/*
 * Binder stub registered under a license-result listener descriptor; onTransact answers descriptor
 * queries and, for transaction 1, unpacks the call before reaching the checker held by its
 * LibraryChecker.ResultListener subclass.
 */
package app.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.github.javiersantos.licensing.LibraryChecker;

import java.util.Objects;

public abstract class LicenseResultStub extends Binder implements IInterface {
    public LicenseResultStub() {
        // Lets queryLocalInterface return this object for the descriptor inside the same process.
        attachInterface(this, "com.android.vending.licensing.ILicenseResultListener");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply is the descriptor string.
            if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("com.android.vending.licensing.ILicenseResultListener");
            return true;
        }
        data.enforceInterface("com.android.vending.licensing.ILicenseResultListener");
        // Reads a response code and two strings in call order; the values are not kept.
        data.readInt();
        data.readString();
        data.readString();
        LibraryChecker.ResultListener resultListener = (LibraryChecker.ResultListener) this;
        int ignored = LibraryChecker.b;
        LibraryChecker checker = resultListener.b;
        Objects.requireNonNull(checker);
        throw null;
    }
}

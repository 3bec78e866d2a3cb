/*
 * Binder interface for asking another component for two strings, a name and a version. Stub is the
 * service-side base: it answers transaction codes 1 and 2 by calling the subclass's getName or
 * getVersion and writing the string into the reply. asInterface gives callers the local object
 * when the binder is in the same process, otherwise a Proxy that packs each call into a Parcel,
 * sends it with transact and reads the reply. A process-wide fallback implementation can be
 * registered once, and Proxy uses it when transact returns false.
 */
package com.frank.ffmpeg;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IXmInterface extends IInterface {
    String getName() throws RemoteException;

    String getVersion() throws RemoteException;

    abstract class Stub extends Binder implements IXmInterface {
        /**
         * Proxy writes this token into each request and Stub checks it, so the calls only go
         * through when both sides use the same descriptor.
         */
        private static final String DESCRIPTOR = "com.frank.ffmpeg.IXmInterface";
        /**
         * The codes must match between Proxy's transact calls and onTransact. 1 and 2 start at
         * FIRST_CALL_TRANSACTION, which is 1.
         */
        static final int TRANSACTION_getName = 1;
        static final int TRANSACTION_getVersion = 2;

        public Stub() {
            // Registers this object as the local interface for DESCRIPTOR, so queryLocalInterface
            // can return it in-process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IXmInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A matching local interface means the binder is in this process, so calls skip Parcel
            // marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IXmInterface)) {
                return new Proxy(obj);
            }
            return (IXmInterface) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatch: 1 goes to getName, 2 to getVersion, and INTERFACE_TRANSACTION replies with
            // the descriptor. Any other code falls to Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != IBinder.INTERFACE_TRANSACTION) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // enforceInterface checks the token Proxy wrote first, and throws
                // SecurityException on a mismatch.
                data.enforceInterface(DESCRIPTOR);
                String _result = getVersion();
                // writeNoException goes before the string because Proxy reads the exception header
                // with readException before readString.
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            String _result2 = getName();
            reply.writeNoException();
            reply.writeString(_result2);
            return true;
        }

        private static class Proxy implements IXmInterface {
            /**
             * Shared by all proxies and set only through Stub.setDefaultImpl.
             */
            public static IXmInterface sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override // com.frank.ffmpeg.IXmInterface
            public String getName() throws RemoteException {
                // Parcels come from a pool and are recycled in finally, even when transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // If transact returns false and a default is registered, the call is answered
                    // by that default instead. With no default, the reply is read as usual.
                    if (!this.mRemote.transact(TRANSACTION_getName, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.frank.ffmpeg.IXmInterface
            public String getVersion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 2 is the value of TRANSACTION_getVersion.
                    if (!this.mRemote.transact(2, _data, _reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(IXmInterface impl) {
            // Only the first non-null implementation is kept; later calls and null arguments
            // return false.
            if (Proxy.sDefaultImpl != null || impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        public static IXmInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Fallback implementation whose three methods all return null, including asBinder.
     */
    class Default implements IXmInterface {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override // com.frank.ffmpeg.IXmInterface
        public String getName() throws RemoteException {
            return null;
        }

        @Override // com.frank.ffmpeg.IXmInterface
        public String getVersion() throws RemoteException {
            return null;
        }
    }
}

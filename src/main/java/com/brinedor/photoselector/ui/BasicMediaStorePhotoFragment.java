/*
 * Binds to the media store scanner service while the fragment is started and unbinds when it
 * stops. Once connected, it shows a cancelable "Loading..." dialog and asks the service to scan,
 * passing itself as listener. When the scan ends, scanDone closes the dialog and hands the flag to
 * the subclass's onScannerDone.
 */
package com.brinedor.photoselector.ui;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.app.Fragment;

import com.brinedor.photoselector.MediaStoreScannerService;

public abstract class BasicMediaStorePhotoFragment extends Fragment implements MediaStoreScannerService.ScannerListner {
    
    /**
     * True from the bind call until unbinding, so unbindService runs only after a bind.
     */
    private boolean mIsMedisScanBound;
    
    MediaStoreScannerService mMedisScanService = null;
    
    private ProgressDialog processDlg;
    
    private ServiceConnection mMedisScanConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mMedisScanService = ((MediaStoreScannerService.LocalBinder) service).getService();
            
            // A new dialog is shown on each connection, and processDlg keeps it until scanDone
            // dismisses it and clears the field.
            processDlg = ProgressDialog.show(getActivity(), "", "Loading...");
            processDlg.setCancelable(true);
            
            mMedisScanService.startScan(BasicMediaStorePhotoFragment.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mMedisScanService = null;
        }
    };
    
    
    @Override
    public void onStop() {
        super.onStop();
        doUnbindMedisScanService();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        doBindMedisScanService();
    }

    @Override
    public void scanDone(boolean isScanRunOnce) {
        // Skips closing the dialog when the fragment is detached or its activity is finishing, but
        // onScannerDone below is still called in every case.
        if ( isAdded() && ( getActivity() != null ) && ! getActivity().isFinishing() ) {
            if (processDlg != null && processDlg.isShowing()) {
                processDlg.dismiss();
                processDlg = null;
            }
        }
        onScannerDone(isScanRunOnce);
    }

    private void doBindMedisScanService() {
        Intent i = new Intent(getActivity(), MediaStoreScannerService.class);
        getActivity().bindService(i, mMedisScanConnection, Context.BIND_AUTO_CREATE);
        mIsMedisScanBound = true;
    }
    
    private void doUnbindMedisScanService() {
        if (mIsMedisScanBound) {
            getActivity().unbindService(mMedisScanConnection);
            mIsMedisScanBound = false;
        }
    }
    
    
    public abstract void onScannerDone(boolean isScanRunOnce);
    
    
    
}

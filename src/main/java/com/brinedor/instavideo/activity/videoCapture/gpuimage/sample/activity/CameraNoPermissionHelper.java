/*
 * Builds a fixed catalogue of permission-management tools and reports which of them apply to the
 * current device. Each entry is keyed either by an app package name or by a device manufacturer
 * name. The constructor fills the catalogue once. getSysSecurityAppPacgName then matches installed
 * non-system packages against the package-keyed entries, and Build.MANUFACTURER against the
 * manufacturer-keyed entries. Package matches are returned before manufacturer matches. The
 * installed packages are read through the application's static context, so that context must be
 * set before the lookup runs.
 */
package com.brinedor.instavideo.activity.videoCapture.gpuimage.sample.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.brinedor.instavideo.application.InstaVideoApplication;

import java.util.ArrayList;
import java.util.List;

public class CameraNoPermissionHelper {

    /**
     * One catalogue entry. isPcaName chooses whether packageName or phoneName is matched; the
     * unused key is left as an empty string.
     */
    public class SecurityInfo{
        public SecurityInfo(String pcname, String phname,String name,boolean isPcname) {
            this.packageName = pcname;
            this.phoneName = phname;
            this.Name = name;
            this.isPcaName = isPcname;
        }

        public String packageName;
        public String phoneName;
        public String Name;
        public boolean isPcaName;

    }

    /**
     * Filled only by the constructor and never changed afterwards, so every lookup checks the same
     * nine entries.
     */
    private ArrayList<SecurityInfo> securityList = new ArrayList<SecurityInfo>();;
    private final String TAG = "CameraNoPermHelper";

    public CameraNoPermissionHelper(){
        SecurityInfo info = new SecurityInfo("com.qihoo360.mobilesafe","","360手机卫士",true);
        securityList.add(info);

        SecurityInfo info1 = new SecurityInfo("com.lbe.security","","LBE安全大师",true);
        securityList.add(info1);


        SecurityInfo info2 = new SecurityInfo("com.tencent.qqpimsecure","","腾讯手机管家",true);
        securityList.add(info2);

        SecurityInfo info3 = new SecurityInfo("com.kingroot.master","","净化大师",true);
        securityList.add(info3);


        SecurityInfo info4 = new SecurityInfo("","Xiaomi","小米安全管家",false);
        securityList.add(info4);

        SecurityInfo info5 = new SecurityInfo("","HTC","HTC权限设置",false);
        securityList.add(info5);

        SecurityInfo info6 = new SecurityInfo("","BBK","i管家",false);
        securityList.add(info6);

        SecurityInfo info7 = new SecurityInfo("","Meizu","魅族权限设置",false);
        securityList.add(info7);

        SecurityInfo info8 = new SecurityInfo("","HUAWEI","华为权限设置",false);
        securityList.add(info8);

    }

    /**
     * Returns the matching entries, which may be an empty list but is never null. If an exception
     * is thrown midway, it is printed and the entries gathered so far are returned.
     */
    public ArrayList<SecurityInfo> getSysSecurityAppPacgName(){
        ArrayList<SecurityInfo> truePacakgelist = new ArrayList<SecurityInfo>();
        try {
            final PackageManager pm = InstaVideoApplication.context.getPackageManager();

            List<PackageInfo> packages = pm.getInstalledPackages(0);

            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // Packages flagged as system apps are skipped, so a tool preinstalled as a system
                // app is never matched by its package name.
                if((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0){
                    String packageName = packageInfo.packageName;
                    for(SecurityInfo info : securityList){
                        if(info.isPcaName && info.packageName.equals(packageName)){
                            truePacakgelist.add(info);
                        }
                    }
                }
            }

            // The comparison is exact and case-sensitive, so a manufacturer string that differs
            // only in letter case finds no entry.
            String phonename = Build.MANUFACTURER;//获取机器那商，厂商名
            for(SecurityInfo info : securityList){
                if(!info.isPcaName && info.phoneName.equals(phonename)){
                    truePacakgelist.add(info);
                }
            }
            return truePacakgelist;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return truePacakgelist;
    }

}

// Stand-in for the Phone library (not the real library): the phone's data state, settings and
// ids, and wake locks, over Android's TelephonyManager, Settings and PowerManager.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

public class Phone {
	private static TelephonyManager telephony() {
		return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public String GetDataState() {
		switch (telephony().getDataState()) {
		case TelephonyManager.DATA_CONNECTED:
			return "CONNECTED";
		case TelephonyManager.DATA_CONNECTING:
			return "CONNECTING";
		case TelephonyManager.DATA_SUSPENDED:
			return "SUSPENDED";
		default:
			return "DISCONNECTED";
		}
	}

	/** The setting's value, or "" when the device does not hold it. */
	public String GetSettings(String setting) {
		String value = Settings.Global.getString(BA.applicationContext.getContentResolver(), setting);
		return value == null ? "" : value;
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static class PhoneId {
		public String GetDeviceId() {
			return telephony().getDeviceId();
		}

		public String GetSimSerialNumber() {
			return telephony().getSimSerialNumber();
		}
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock keepAlive, partial;

		private static PowerManager.WakeLock lock(BA ba, int level) {
			PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			PowerManager.WakeLock lock = pm.newWakeLock(level, "B4A:wakelock");
			lock.acquire();
			return lock;
		}

		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			keepAlive = lock(ba, (brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK) | PowerManager.ACQUIRE_CAUSES_WAKEUP);
		}

		public void PartialLock(BA ba) {
			ReleasePartialLock();
			partial = lock(ba, PowerManager.PARTIAL_WAKE_LOCK);
		}

		public void ReleaseKeepAlive() {
			if (keepAlive != null && keepAlive.isHeld())
				keepAlive.release();
			keepAlive = null;
		}

		public void ReleasePartialLock() {
			if (partial != null && partial.isHeld())
				partial.release();
			partial = null;
		}
	}
}

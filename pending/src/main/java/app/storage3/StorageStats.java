package app.storage3;

import util.Errors;

import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Exposes access to storage space information about the device's memory.
 *
 */
public class StorageStats {
	/**
	 * Enum used to identify available storage on the device.
	 */
	public static enum StorageType {
	  /**
	   * The data directory volume.
	   */
	  INTERNAL,

	  /**
	   * The external storage directory volume.
	   */
	  EXTERNAL
	}

	/**
	 * 2 minutes, that is 120000 ms of uptime between refreshes.
	 */
	private static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2);

	private static StorageStats instance;

	private volatile StatFs internalStat = null;
	private volatile StatFs externalStat = null;

	private volatile File dataDir;
	private volatile File externalDir;

	private volatile boolean initialized = false;
	private long lastRefreshTime;

	private final Lock lock = new ReentrantLock();

	/** Singleton; use getInstance(). */
	protected StorageStats() {
	}

	/**
	 * Reuses an existing StatFs via restat. Returns null for a missing file or a path StatFs
	 * rejects; other throwables are rethrown.
	 */
	private StatFs createStat(StatFs stat, File f) {
		if (f == null || !f.exists()) {
			return null;
		}

		try {
			final String path = f.getAbsolutePath();

			if (stat == null) {
				return newStatFs(path);
			}

			stat.restat(path);
			return stat;
		} catch (IllegalArgumentException e) {
			// No data found.
		} catch (Throwable t) {
			throw Errors.propagate(t);
		}

		return null;
	}

	/**
	 * Creates a StatFs for the given path.
	 */
	protected static StatFs newStatFs(String path) {
		return new StatFs(path);
	}

	/**
	 * tryLock: while another thread holds the lock, this call skips refreshing and callers read
	 * the current stats.
	 */
	private void refreshIfDue() {
		// ensureInitialized is called before refreshIfDue; so we are certain the
		// local variables are already initialized.
		if (lock.tryLock()) {
			try {
				// Strictly greater: a refresh exactly 120000 ms ago is not repeated.
				if (SystemClock.uptimeMillis() - lastRefreshTime > REFRESH_INTERVAL_MS){
					refresh();
				}
			} finally {
				lock.unlock();
			}
		}
	}

	private void refresh() {
		internalStat = createStat(internalStat, dataDir);
		externalStat = createStat(externalStat, externalDir);
		lastRefreshTime = SystemClock.uptimeMillis();
	}

	private void ensureInitialized() {
		// The volatile flag lets later calls skip the lock; the recheck under the lock prevents a
		// second initialization.
		if (!initialized) {
			// Block until any concurrent initialization is complete
			lock.lock();

			try {
				if (initialized) { return; }

				dataDir = Environment.getDataDirectory();
				externalDir = Environment.getExternalStorageDirectory();

				refresh();

				initialized = true;
			} finally {
				lock.unlock();
			}
		}
	}

	/**
	 * Retrieve the singleton instance.
	 */
	public static StorageStats getInstance() {
		synchronized (StorageStats.class) {
			if (instance == null) {
				instance = new StorageStats();
			}
			return instance;
		}
	}

	/**
	 * @param type The type of storage to check.
	 * @return Returns true if type is unavailable or has fewer than the required bytes, else false.
	 */
	public boolean hasInsufficientSpace(StorageType type, long requiredBytes) {
		ensureInitialized();
		final long availBytes = getAvailableBytes(type);

		// Zero available bytes always counts as insufficient, even when requiredBytes is 0.
		return availBytes <= 0 || availBytes < requiredBytes;
	}

	/**
	 * Retrieve the number of bytes currently available on a particular type of storage.
	 *
	 * @param type The type of storage to check.
	 * @return Number of bytes available on the given storage volume if it exists, otherwise 0.
	 */
	public long getAvailableBytes(StorageType type) {
		ensureInitialized();
		refreshIfDue();

		StatFs stat = (type == StorageType.INTERNAL) ? internalStat : externalStat;

		// Example: 4096-byte blocks with 1000 available give 4096000 bytes.
		return stat != null
				? stat.getBlockSizeLong() * stat.getAvailableBlocksLong() : 0;
	}
}

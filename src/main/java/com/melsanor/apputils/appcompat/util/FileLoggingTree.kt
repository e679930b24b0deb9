package com.melsanor.apputils.appcompat.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.annotation.IntDef
import androidx.core.util.Pools
import com.melsanor.apputils.common.concurrent.ensureNotMainThread
import com.melsanor.apputils.common.io.closeSilently
import com.melsanor.apputils.common.io.deleteFile
import com.melsanor.apputils.common.io.mkdirs
import com.melsanor.apputils.common.util.DateUtils
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okio.BufferedSink
import okio.Sink
import okio.buffer
import okio.gzip
import okio.sink
import okio.source
import timber.log.Timber

/**
 * File logger Timber tree.
 *
 * @see [Builder]
 */
class FileLoggingTree internal constructor(
        private val predicate: (Int, String?, String?, Throwable?) -> Boolean,
        val directory: File,
        val baseName: String,
        val numberOfBackups: Int,
        val maxFileSize: Long, // In bytes
        @LogLevel val logLevel: Int,
        private val taskExecutor: TaskExecutor
) : Timber.Tree() {

    internal companion object {
        private const val TAG = "FileLoggingTree"

        private const val LOG_EXTENSION = ".log"

        private val DEFAULT_PREDICATE: (Int, String?, String?, Throwable?) -> Boolean = { _, _, _, _ -> true }

        internal val BACKUP_FILE_PATTERN = Regex(".*\\.log\\.(\\d+)\\.gz", RegexOption.IGNORE_CASE)

        // Use English locale so that logs are always in English
        private val DATE_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.ENGLISH)

        @SuppressLint("SwitchIntDef")
        private fun formatLogLevel(@LogLevel logLevel: Int) = when (logLevel) {
            Log.VERBOSE -> "VERBOSE"
            Log.DEBUG   -> "DEBUG"
            Log.INFO    -> "INFO"
            Log.WARN    -> "WARN"
            Log.ERROR   -> "ERROR"
            Log.ASSERT  -> "ASSERT"
            else        -> "UNKNOWN"
        }
    }

    constructor(
            context: Context,
            predicate: (Int, String?, String?, Throwable?) -> Boolean = DEFAULT_PREDICATE,
            directory: File = File(context.cacheDir, "logs"),
            baseName: String = context.packageName,
            numberOfBackups: Int = 5,
            maxFileSize: Long = 1L * 1024 * 1024, // 1 MiB
            @LogLevel logLevel: Int = Log.VERBOSE
    ) : this(predicate, directory, baseName, numberOfBackups, maxFileSize, logLevel, SingleThreadTaskExecutor())

    /**
     * Active log file, e.g. baseName "app" gives "app.log" inside directory.
     */
    private val logFile = directory.resolve("$baseName$LOG_EXTENSION")
    /**
     * Opened lazily by the sink getter and reset to null by closeSink, so the next write reopens
     * the file in append mode.
     */
    private var _sink: BufferedSink? = null
    /**
     * Holds at most 10 idle writers; when it is empty, log() allocates a new one instead of
     * blocking.
     */
    private val writerPool: Pools.Pool<LogMessageWriter> = Pools.SynchronizedPool<LogMessageWriter>(10)

    @Volatile
    var isPaused: Boolean = false

    init {
        // Rolling always writes backup 1, so at least one backup slot must exist; a size below 1
        // would roll on every write.
        require(numberOfBackups >= 1)
        require(maxFileSize >= 1)

        // Remove excess backup files that may be left if the backup count has been
        // decreased.
        taskExecutor.execute { removeSurplusBackupFiles() }
    }

    /**
     * Logs a message.
     */
    public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Don't log our own logs so that we don't recurse infinitely.
        if (TAG == tag || isPaused || !predicate(priority, tag, message, t)) {
            // The TAG check keeps errors this tree reports about its own file work from being
            // queued back into the file.
            return
        }

        (writerPool.acquire() ?: LogMessageWriter())
                .apply { set(priority, tag, message) }
                .let { taskExecutor.execute(it) }
    }

    /**
     * Gets the backup file for a given version.
     */
    private fun getBackupFile(versionNumber: Int) =
            directory.resolve("$baseName$LOG_EXTENSION.$versionNumber.gz")

    /**
     * Writes a log entry
     */
    @Synchronized
    internal fun logToFile(time: Date, @LogLevel logLevel: Int, tag: String?, message: String?) {
        // Blocks on file I/O, so it must run on the executor or another background thread.
        ensureNotMainThread()

        try {
            // Rolling first means the size check sees every earlier entry flushed, and this entry
            // lands in a fresh file when the limit was reached.
            rollLogIfNeeded()

            sink
                    .writeUtf8(DATE_FORMAT.format(time))
                    .writeUtf8(" ")
                    .writeUtf8(formatLogLevel(logLevel))
                    .writeUtf8("/")
                    .writeUtf8(tag ?: "?")
                    .writeUtf8(": ")
                    .writeUtf8(message ?: "?")
                    .writeUtf8("\n")
                    .flush()
        } catch (e: IOException) {
            // Dropping the sink lets the next entry reopen the file instead of reusing a sink that
            // failed.
            closeSink()
            Timber.tag(TAG).e(e, "Failed to write log")
        }
    }

    private val sink: BufferedSink
        get() = _sink ?: run {
            // Tag any logging from the file operation so that this tree skips it
            Timber.tag(TAG)
            // Files.mkdirs may log through Timber; the TAG tag makes log() drop that entry instead
            // of recursing into this getter.
            mkdirs(directory)
            Timber.tag(null)
            // Opens in append mode so entries survive across process restarts.
            logFile.sink(true).buffer()
                    .also { _sink = it }
        }

    /**
     * Rolls the log file if it's bigger than the max log size.
     */
    private fun rollLogIfNeeded() {
        val sink = _sink

        // Flushes buffered bytes so logFile.length() reflects everything written.
        sink?.flush()

        // A file is rolled once it reaches the limit, so with 1 MiB a file of exactly 1048576
        // bytes is rolled.
        if (logFile.length() >= maxFileSize) {
            closeSink()

            // Shifts existing backups up by one first, e.g. 1→2, 2→3, so version 1 is free for the
            // new archive.
            val gzipSink = getWritableBackupFile(1).sink()
                    .gzip()
            gzipSink.use { outputSink ->
                logFile.source().buffer().use {
                    it.readAll(outputSink)
                    // Deleted inside the use block, only after readAll copied the whole file
                    // without throwing.
                    deleteFile(logFile)
                }
            }

            // The shift may have created version numberOfBackups + 1, which is trimmed here.
            removeSurplusBackupFiles()
        }
    }

    /**
     * Removes excess backup files.
     */
    private fun removeSurplusBackupFiles() {
        val versions = existingBackupVersions
        // TreeSet is ascending, so the descending iterator yields the highest, oldest version
        // first.
        while (versions.size > numberOfBackups) {
            val iterator = versions.descendingIterator()
            val version = iterator.next()
            val oldestFile = getBackupFile(version)
            deleteFile(oldestFile)
            iterator.remove()
        }
    }

    /**
     * Attempts deleting a file.
     */
    private fun deleteFile(file: File) {
        // Tagged so that any logging done by Files.deleteFile is skipped by this tree.
        Timber.tag(TAG)
        try {
            file.deleteFile()
        } catch (e: IOException) {
            Timber.tag(TAG).w("Failed to delete file %s", file)
        }
        // Clears the tag so later callers' logs are not dropped as this tree's own.
        Timber.tag(null)
    }

    private fun closeSink() {
        _sink.closeSilently()
        _sink = null
    }

    /**
     * Shifts versions counts up by one, makes room for a new version
     * at version 1.
     */
    private fun getWritableBackupFile(versionNumber: Int): File {
        // Recursion climbs until it finds a free version number, then renames from the top down so
        // no file is overwritten.
        val backupFile = getBackupFile(versionNumber)
        if (backupFile.exists()) {
            val incrementedVersion = getWritableBackupFile(versionNumber + 1)
            if (!backupFile.renameTo(incrementedVersion)) {
                Timber.tag(TAG).w("Failed to rename %s to %s", backupFile, incrementedVersion)
            }
        }
        return backupFile
    }

    /**
     * Synchronized with logToFile and readLogs so files are not deleted during a write or copy.
     */
    @Synchronized
    private fun clearInternal() {
        closeSink()
        deleteFile(logFile)

        // Deletes every name matching BACKUP_FILE_PATTERN, not only baseName backups; listFiles
        // returns null if the directory is missing.
        directory.listFiles()
                ?.asSequence()
                ?.filter { BACKUP_FILE_PATTERN.matches(it.name) }
                ?.forEach { deleteFile(it) }
    }

    /**
     * Clears all log files asap.
     */
    fun clear() {
        // Queued behind pending writes, so entries submitted earlier are written and then removed.
        taskExecutor.execute { clearInternal() }
    }

    /**
     * Copies log files to the given file.
     */
    fun readLogs(file: File) = file.sink().buffer().use { readLogs(it) }

    /**
     * Copies log files to the given output stream.
     */
    fun readLogs(outputStream: OutputStream) = readLogs(outputStream.sink())

    /**
     * Copies log files to the given output stream.
     */
    fun readLogs(sink: Sink) = readLogs(sink as? BufferedSink
            ?: sink.buffer())

    /**
     * Copies log files to the given output stream.
     */
    @Synchronized
    fun readLogs(sink: BufferedSink) {
        // Synchronized with logToFile, so no roll or write happens mid-copy.
        ensureNotMainThread()

        // Highest version is oldest, so output runs oldest backup first and ends with the active
        // file.
        existingBackupVersions
                .descendingIterator()
                .forEach {
                    val file = getBackupFile(it).source()
                    file.gzip().buffer().use { inputSink ->
                        inputSink.readAll(sink)
                    }
                }

        if (logFile.isFile) {
            logFile.source().buffer().use { it.readAll(sink) }
        }

        // Flushed but not closed; the caller owns the sink, except in readLogs(File), which closes
        // it.
        sink.flush()
    }

    /**
     * Filters by priority before predicate or writer pooling run.
     */
    public override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= logLevel

    /**
     * Finds the backup versions of the existing log files.
     */
    private val existingBackupVersions: TreeSet<Int> get() {
        val versionSet = TreeSet<Int>()

        directory.listFiles()?.forEach { file ->
            BACKUP_FILE_PATTERN.matchEntire(file.name)
                    ?.let {
                        try {
                            // The regex allows only digits, but a very long run overflows Int and
                            // throws NumberFormatException.
                            val version = it.groups[1]!!.value.toInt()
                            if (getBackupFile(version).name == file.name) {
                                versionSet += version
                            }
                        } catch (e: NumberFormatException) {
                            Timber.tag(TAG).e(e, "Failed to parse number for file %s", file.name)
                        }
                    }
        }

        return versionSet
    }

    /**
     * Constants for supported log levels.
     */
    @IntDef(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT)
    @Retention(AnnotationRetention.SOURCE)
    private annotation class LogLevel

    /**
     * Runs work off the calling thread; the default uses one thread so entries stay in submission
     * order.
     */
    interface TaskExecutor {

        fun execute(runnable: Runnable)
    }

    /**
     * Builder for a [FileLoggingTree].
     */
    class Builder(context: Context) {

        private var directory = context.cacheDir.resolve("logs")

        private var baseName = context.packageName

        private var numberOfBackups = 5

        private var maxFileSize = 1L * 1024 * 1024 // 1 MiB

        @LogLevel
        private var logLevel = Log.VERBOSE

        private var predicate: ((Int, String?, String?, Throwable?) -> Boolean) = DEFAULT_PREDICATE

        private var taskExecutor: TaskExecutor? = null

        /**
         *  Sets the directory where log files are stored.
         *
         * @param directory Directory where logs are stored.
         */
        fun setDirectory(directory: File): Builder = apply {
            this.directory = directory
        }

        /**
         * Sets the base file name. File names will take the form
         * [baseName].log, or [baseName].log.1.gz for backup files.
         *
         * @param baseName base file name.
         */
        fun setBaseName(baseName: String): Builder = apply {
            this.baseName = baseName
        }

        /**
         * Sets the maximum number of backup log files.
         *
         * @param numberOfBackups Number of backup files to keep.
         */
        fun setNumberOfBackups(numberOfBackups: Int): Builder = apply {
            if (numberOfBackups < 1) {
                // The constructor enforces the same limit with require.
                throw IllegalStateException("The number of backups must be >= 1")
            }
            this.numberOfBackups = numberOfBackups
        }

        /**
         * Sets the maximum size of the active log file before it's rolled
         * over to a backup file.
         *
         * @param maxFileSize Maximum size in bytes.
         */
        fun setMaxFileSize(maxFileSize: Long): Builder = apply {
            if (maxFileSize < 1) {
                throw IllegalStateException("The max file size must be >= 1")
            }
            this.maxFileSize = maxFileSize
        }

        /**
         * Sets minimum log level. Must be Log.VERBOSE, Log.DEBUG,
         * Log.INFO, Log.WARN, Log.ERROR or Log.ASSERT
         */
        fun setLogLevel(@LogLevel logLevel: Int): Builder = apply {
            this.logLevel = logLevel
        }

        /**
         * Sets the log predicate that decides whether to log a message or not.
         *
         * Decides if a log entry will be logged.
         *
         * @param predicate A Boolean predicate. If it returns `true` the
         * given log statement will be logged, otherwise it will be ignored.
         * If set to `null`, the default predicate will be used.
         *
         * @see [DEFAULT_PREDICATE]
         */
        fun setPredicate(predicate: ((Int, String?, String?, Throwable?) -> Boolean)?): Builder = apply {
            // Null restores the accept-all default rather than disabling logging.
            this.predicate = predicate ?: DEFAULT_PREDICATE
        }

        /**
         * Sets the background task executor.
         */
        internal fun setTaskExecutor(taskExecutor: TaskExecutor): Builder = apply {
            this.taskExecutor = taskExecutor
        }

        fun build() = FileLoggingTree(
                predicate = predicate,
                directory = directory,
                baseName = baseName,
                numberOfBackups = numberOfBackups,
                maxFileSize = maxFileSize,
                logLevel = logLevel,
                taskExecutor = taskExecutor ?: SingleThreadTaskExecutor()
        )
    }

    /**
     * Messy reusable runnable that logs to file.
     */
    private inner class LogMessageWriter : Runnable {
        /**
         * Reused Date instance, overwritten in set() each time the writer is acquired.
         */
        val time = Date()

        @LogLevel
        var logLevel: Int = 0
        var tag: String? = null
        var message: String? = null

        /**
         * Must be called only after logToFile has read the fields, since the pool can hand this
         * writer out at once.
         */
        fun recycle() {
            message = null
            tag = null

            // Reuse to avoid relying on GC
            writerPool.release(this)
        }

        fun set(logLevel: Int, tag: String?, message: String?) {
            // Captured at log() time, not at write time, so queue delay does not change
            // timestamps.
            this.time.time = DateUtils.currentTimeMillis()
            this.logLevel = logLevel
            this.tag = tag
            this.message = message
        }

        override fun run() {
            logToFile(time, logLevel, tag, message)
            recycle()
        }
    }

    private class SingleThreadTaskExecutor : TaskExecutor {

        private val executor: ExecutorService = Executors.newSingleThreadExecutor()

        override fun execute(runnable: Runnable) {
            // submit() keeps any exception inside the Future, so a failing task does not stop the
            // thread.
            executor.submit(runnable)
        }
    }
}

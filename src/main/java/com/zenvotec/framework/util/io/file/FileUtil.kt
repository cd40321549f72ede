/*
 * Wraps java.io file work in static helpers that report outcomes as Pair results or Booleans. read
 * opens a stream only when the path exists, and read2String builds on it to return the whole text.
 * The write overloads replace any existing file, and list, getLength and delete walk directory
 * trees recursively. Most File overloads pass absolutePath on to the String versions.
 */
package com.zenvotec.framework.util.io.file

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object FileUtil {

    /**
     * Returns (true, open stream) when the path exists, else (false, null); the caller must close
     * the stream.
     */
    @JvmStatic
    fun read(file: File):Pair<Boolean,InputStream?>{
        if (file.exists()){
            return Pair(true, FileInputStream(file))
        }
        return Pair(false, null)
    }
    @JvmStatic
    fun read(filename: String):Pair<Boolean,InputStream?>  = read(File(filename))

    /**
     * Concatenates the lines with their terminators removed, so "a\nb" becomes "ab"; the finally
     * block closes the reader even when readLine throws.
     */
    @JvmStatic
    fun read2String(file: File):Pair<Boolean,String?>{
        val fs = read(file)
        if (fs.first){
            val reader = BufferedReader(InputStreamReader(fs.second!!))
            try {
                var line = reader.readLine()
                val str = StringBuilder()
                while (line != null){
                    str.append(line)
                    line = reader.readLine()
                }
                return Pair(true, str.toString())
            } finally {
                reader.close()
            }
        }
        return Pair(false, null)
    }
    @JvmStatic
    fun read2String(filename: String):Pair<Boolean,String?> = read2String(File(filename))


    /**
     * Copies data in 2048-byte chunks and passes the running total to funReport after each chunk,
     * so a 5000-byte stream reports 2048, 4096 and then 5000. IOExceptions are caught and returned
     * as (false, e).
     */
    @JvmStatic
    @JvmOverloads
    fun write(filename: String?, data: InputStream?, funReport: ((Long) -> Unit)? = null):Pair<Boolean, IOException?>{
        try {
            val file = File(filename)
            // An existing file's parent already exists, so directories are created only for a new
            // path, letting FileOutputStream open it.
            if (file.exists()){
                file.delete()
            }else{
                file.parentFile?.mkdirs()
            }
            val out = FileOutputStream(file)
            try {
                var buf = ByteArray(2048)
                var len = (data ?: throw NullPointerException()).read(buf, 0, buf.size)
                var totle: Long = 0
                while (len != -1){
                    out.write(buf, 0, len)
                    totle += len.toLong()
                    funReport?.invoke(totle)

                    buf = ByteArray(2048)
                    len = data!!.read(buf, 0, buf.size)
                }
                data?.close()
                out.flush()
            } finally {
                out.close()
            }
            return Pair(true, null)

        }catch (e: IOException){
            e.printStackTrace()
            return Pair(false, e)
        }
    }

    /**
     * Writes text as UTF-8, the Kotlin default for toByteArray, and returns true; IOExceptions
     * propagate to the caller.
     */
    @JvmStatic
    fun write(filename: String, text: String): Boolean{
        val file = File(filename)
        if (file.exists()){
            file.delete()
        }
        file.parentFile?.mkdirs()
        val out = FileOutputStream(file)
        try {
            out.write(text.toByteArray())
            out.flush()
        } finally {
            out.close()
        }
        return true
    }
    @JvmStatic
    fun write(filename: String, buffer: ByteArray): Boolean{
        val file = File(filename)
        if (file.exists()){
            file.delete()
        }
        file.parentFile?.mkdirs()
        val out = FileOutputStream(file)
        try {
            out.write(buffer, 0, buffer.size)
            out.flush()
        } finally {
            out.close()
        }
        return true
    }
    @JvmStatic
    fun write(file: File, text: String): Boolean{
        val fName = file.absolutePath
        return write(fName, text)
    }
    @JvmStatic
    fun write(file: File, buffer: ByteArray): Boolean{
        val fName = file.absolutePath
        return write(fName, buffer)
    }


    /**
     * Collects every regular file under dir, depth-first, calling funProcess on each one. A plain
     * file yields a one-element list; a missing path or an unlistable directory adds nothing.
     */
    @JvmStatic
    fun list(dir: File, funProcess: ((file: File)->Unit)? = null): List<File>{
        val list = ArrayList<File>()
        when{
            dir.isFile -> {
                funProcess?.invoke(dir)
                list.add(dir)
            }
            dir.isDirectory -> {
                val files = dir.listFiles()
                files?.forEach {
                    val r = list(it, funProcess)
                    list.addAll(r)
                }
            }
        }
        return list
    }

    /**
     * A file counts its length, a directory counts the sum of its children and any other path
     * counts 0; files of 10 and 20 bytes plus an empty subfolder give 30.
     */
    @JvmStatic
    fun getLength(fname: String): Long{
        val f = File(fname)
        return when {
            f.isFile -> f.length()
            f.isDirectory -> {
                var sum: Long = 0
                val files = f.listFiles()
                files?.forEach {
                    val len =  getLength(it.absolutePath!!)
                    sum += len
                }
                sum
            }
            else -> 0L
        }
    }
    @JvmStatic
    fun getLength(f: File): Long{
        val fName = f.absolutePath
        return getLength(fName)
    }

    /**
     * Deletes only regular files, recursively, and directories are left in place. func receives
     * the path of each file whose delete succeeded.
     */
    @JvmStatic
    @JvmOverloads
    fun delete(fname: String, func: ((fName: String)->Unit)? = null){
        val f = File(fname)
        when {
            f.isFile -> {
                val fileName = f.absolutePath
                val b = f.delete()
                if (b){
                    func?.invoke(fileName)
                }
            }
            f.isDirectory -> {
                val files = f.listFiles()
                files?.forEach {
                    delete(it.absolutePath!!, func)
                }
            }
        }
    }
    @JvmStatic
    @JvmOverloads
    fun delete(f: File, func: ((fName: String)->Unit)? = null){
        return delete(f.absolutePath, func)

    }

    /**
     * Reports File.freeSpace, which is 0 when the path names no partition.
     */
    @JvmStatic
    fun getSpaceMemorySize(sdcard: File): Long{
        return sdcard.freeSpace
    }
    @JvmStatic
    fun getSpaceMemorySize(sdcardPath: String): Long{
        return getSpaceMemorySize(File(sdcardPath))
    }



}

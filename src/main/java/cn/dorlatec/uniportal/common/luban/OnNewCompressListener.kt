package cn.dorlatec.uniportal.common.luban

import java.io.File

interface OnNewCompressListener {
    fun onStart()

    fun onSuccess(source: String?, compressFile: File)

    fun onError(source: String?, e: Throwable?)
}

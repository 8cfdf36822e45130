package cn.dorlatec.uniportal.common

import android.util.Base64
import org.bouncycastle.crypto.digests.SM3Digest as BcSM3Digest
import org.bouncycastle.crypto.engines.SM4Engine
import org.bouncycastle.crypto.paddings.PKCS7Padding
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.util.encoders.Hex

/** The national SM3 hash and SM4 cipher of the gateway, done by BouncyCastle. */
object SM4Util {

    object SM3Digest {
        /** hex of the SM3 hash of the UTF-8 text; [format] 1: lower case, else upper case */
        fun sm3_encrypt(format: Int, text: String): String {
            val digest = BcSM3Digest()
            val bytes = text.toByteArray()
            digest.update(bytes, 0, bytes.size)
            val out = ByteArray(digest.digestSize)
            digest.doFinal(out, 0)
            val hex = Hex.toHexString(out)
            return if (format == 1) hex else hex.uppercase()
        }
    }

    object SM4Utils {
        /**
         * SM4/ECB/PKCS7 with the UTF-8 bytes of [key]. [mode] 1 encrypts [text] to Base64, 0
         * decrypts Base64 [text]; [encoding] 1: Base64, else hex.
         */
        fun sm4_crypt_ecb(mode: Int, encoding: Int, key: String, text: String): String {
            val cipher = PaddedBufferedBlockCipher(SM4Engine(), PKCS7Padding())
            cipher.init(mode == 1, KeyParameter(key.toByteArray()))
            val input = when {
                mode == 1 -> text.toByteArray()
                encoding == 1 -> Base64.decode(text, Base64.NO_WRAP)
                else -> Hex.decode(text)
            }
            val out = ByteArray(cipher.getOutputSize(input.size))
            val n = cipher.processBytes(input, 0, input.size, out, 0)
            val result = out.copyOf(n + cipher.doFinal(out, n))
            return when {
                mode != 1 -> String(result)
                encoding == 1 -> Base64.encodeToString(result, Base64.NO_WRAP)
                else -> Hex.toHexString(result)
            }
        }
    }
}

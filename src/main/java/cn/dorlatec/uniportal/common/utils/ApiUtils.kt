/*
 * Wraps SM4 in ECB mode and SM3 hashing as string helpers; the first sm4_crypt_ecb argument picks
 * encryption (1) or decryption (0), with the same key for both.
 */
package cn.dorlatec.uniportal.common.utils

import cn.dorlatec.uniportal.common.SM4Util.SM3Digest
import cn.dorlatec.uniportal.common.SM4Util.SM4Utils

class ApiUtils {
    companion object {
        fun encrypt(text: String, secretKey: String): String {
            return SM4Utils.sm4_crypt_ecb(1, 1, secretKey, text)
        }

        fun decrypt(text: String, secretKey: String): String {
            return SM4Utils.sm4_crypt_ecb(0, 1, secretKey, text)
        }

        fun sm3Sign(text: String): String {
            return SM3Digest.sm3_encrypt(1, text)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            sm3Sign("rrrrrrrrxxxx");
        }
    }

}

// Stands in for the BJCA signing SDK's enums (cn.org.bjca.signet.coss.component.core.enums) that the app names.
package cn.org.bjca.signet.coss.component.core.enums

enum class CertType { ALL_CERT }

enum class SetSignImgType { SET_HANDWRITING }

/*
 * Finds the device's addresses. The public IP is read as text from outside services on the IO
 * dispatcher. The local one is the first non-loopback IPv4 address across network interfaces.
 * Failures come back as strings.
 */
package com.fenritec.partner.utils

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * IP工具类
 *
 */
object IpUtils {
    
    /**
     * 获取公网IP地址
     */
    suspend fun getPublicIp(): String {
        // Errors become message strings, so callers cannot tell them from addresses by type.
        return try {
            // URL.readText blocks on network I/O, so it runs on Dispatchers.IO.
            withContext(Dispatchers.IO) {
                // -Dpartner.ipservice=URL asks that service alone (the tests point it at the backend stand-in).
                val services = System.getProperty("partner.ipservice")?.let { listOf(it) } ?: listOf(
                    "https://api.ipify.org",
                    "https://icanhazip.com",
                    "https://ip.seeip.org"
                )
                // Services are tried in order; the first readable response wins, trimmed but not
                // checked to be an IP. If every one fails, the fixed fallback text is returned.
                for (service in services) {
                    try {
                        val ip = URL(service).readText().trim()
                        return@withContext ip
                    } catch (e: Exception) {
                        // 继续尝试下一个服务
                    }
                }
                "无法获取公网IP"
            }
        } catch (e: Exception) {
            "获取IP失败: ${e.message}"
        }
    }
    
    /**
     * 获取本地网络IP地址
     */
    fun getLocalIp4Address(): String {
        try {
            val enumeration = NetworkInterface.getNetworkInterfaces()
            while (enumeration.hasMoreElements()) {
                val networkInterface = enumeration.nextElement()
                val enumerationAddress = networkInterface.inetAddresses
                while (enumerationAddress.hasMoreElements()) {
                    val inetAddress = enumerationAddress.nextElement()
                    // IPv6 and loopback addresses are skipped. An empty string means no match was
                    // found or a SocketException occurred.
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        return ""
    }
}

/*
 * Data holder that Gson fills from a server reply, carrying a temporary access key pair, a
 * security token and their expiry; it exposes only getters.
 */
package com.valvira.yimei.app;

/**
 * 阿里云 OSS 临时凭证（U.URL_OSS 返回的 data）
 */
public class OSSSTSBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * 过期时间，GMT 格式，如 2018-01-01T00:00:00Z
     */
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}

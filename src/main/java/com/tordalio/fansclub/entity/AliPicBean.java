/*
 * Holds temporary upload credentials: an access key id, its secret, a security token and an
 * expiration value, each stored and returned exactly as set.
 */
package com.tordalio.fansclub.entity;

/**
 * 描述：阿里上传图片服务器实体
 */

public class AliPicBean {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * expiration is a plain int with no unit fixed here, and nothing in this class compares it
     * with the current time.
     */
    private int expiration;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public int getExpiration() {
        return expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setExpiration(int expiration) {
        this.expiration = expiration;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}

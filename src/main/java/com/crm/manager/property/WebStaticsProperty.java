/*
 * Spring Boot binds properties under the web prefix onto these fields through the setters Lombok
 * generates.
 */
package com.crm.manager.property;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "web")
public class WebStaticsProperty {

    private String frontPath;
    private String uploadFile;
    private String[] webUploadVideo;
    private String[] webUploadImage;

    /**
     * 页面上传图片限制
     */
    private long webImageMax;
    /**
     * 页面上传视频限制
     */
    private long webVideoMax;


    /**
     * Boxed, so it stays null when unconfigured, while the primitive limits above default to 0.
     */
    private Long maxSize;


}

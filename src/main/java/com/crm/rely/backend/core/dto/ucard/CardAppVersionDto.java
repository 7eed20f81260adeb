/*
 * Holds a platform, version, url, an Integer forceUpdate and a remark; @Data adds accessors and
 * equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardAppVersionDto {
    private Long id;
    private String platform;
    private String version;
    private String url;
    private Integer forceUpdate;
    private String remark;
}

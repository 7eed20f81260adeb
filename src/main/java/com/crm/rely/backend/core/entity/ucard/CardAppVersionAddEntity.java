/*
 * Request to add an app version with platform, version, url and remark. The forceUpdate value is
 * an Integer with no range check.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardAppVersionAddEntity {
    private String platform;
    private String version;
    private String url;
    private Integer forceUpdate;
    private String remark;
}

/*
 * Group row with code, platform, type id and name, currency, remark and creation time.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

import java.util.Date;

@Data
public class CustomGroupView {
    private Long id;
    private String code;
    private String platform;
    private Long type;
    private String typeName;
    private String currency;
    private String remark;
    private Date addTime;
}

/*
 * Group row with code, type id and name, currency, remark and time, with no platform field, which
 * CustomGroupView has.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

import java.util.Date;

@Data
public class CustomGroupDemoView {
    private Long id;
    private String code;
    private Long type;
    private String typeName;
    private String currency;
    private String remark;
    private Date addTime;
}

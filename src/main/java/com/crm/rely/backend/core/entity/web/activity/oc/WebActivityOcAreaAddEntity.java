/*
 * Defines an area by name and a single countries string, plus a remark and creator audit fields.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityOcAreaAddEntity {
    private String name;
    private String countries;
    private String remark;
    private Long addUser;
    private Date addTime;
}

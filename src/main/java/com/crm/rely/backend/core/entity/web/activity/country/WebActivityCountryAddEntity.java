/*
 * Links an activityId to a country string and records who added the link and when.
 */
package com.crm.rely.backend.core.entity.web.activity.country;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityCountryAddEntity {
    private Long activityId;
    private String country;
    private Long addUser;
    private Date addTime;
}

/*
 * Links an activityId to one country with addTime; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.activity.country;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityCountryListDto {
    private Long id;
    private Long activityId;
    private String country;
    private Date addTime;
}

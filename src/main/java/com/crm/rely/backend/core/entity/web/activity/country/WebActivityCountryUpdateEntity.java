/*
 * Carries the id of the record to change, new activityId and country values, and modifier audit
 * fields. Validation requires the id.
 */
package com.crm.rely.backend.core.entity.web.activity.country;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityCountryUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long activityId;
    private String country;
    private Long modifyUser;
    private Date modifyTime;
}

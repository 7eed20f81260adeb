/*
 * Changes one monthly-activity record, found by a required id. It carries replacement content,
 * schedule, sort and status values together with modifyUser and modifyTime.
 */
package com.crm.rely.backend.core.entity.web.activity.monthly;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityMonthlyUpdateEntity {
    /**
     * Validation fails with id_not_null when this is null.
     */
    @NotNull(message = "id_not_null")
    private Long id;
    private String title;
    private String lang;
    private String image;
    private String link;
    private String content;
    private Date startTime;
    private Date endTime;
    private Integer sort;
    private Integer status;
    private Long modifyUser;
    private Date modifyTime;
}

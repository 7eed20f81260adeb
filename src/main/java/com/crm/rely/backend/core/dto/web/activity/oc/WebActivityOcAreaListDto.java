/*
 * Names an area whose countries are kept as one String, with a remark and addTime; @Data adds
 * accessors.
 */
package com.crm.rely.backend.core.dto.web.activity.oc;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityOcAreaListDto {
    private Long id;
    private String name;
    private String countries;
    private String remark;
    private Date addTime;
}

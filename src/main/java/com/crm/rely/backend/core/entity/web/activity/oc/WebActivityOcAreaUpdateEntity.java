/*
 * Updates one area. The id must be non-null to pass validation; name, countries and remark are the
 * replaceable values, stamped with modifyUser and modifyTime.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityOcAreaUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String name;
    private String countries;
    private String remark;
    private Long modifyUser;
    private Date modifyTime;
}

/*
 * Describes an upload batch with a name, an Integer number, its list of
 * WebUploadCidDetailAddEntity rows and creator audit fields. The shown code does not tie number to
 * the list size.
 */
package com.crm.rely.backend.core.entity.web.upload;

import com.crm.rely.backend.core.entity.web.upload.detail.WebUploadCidDetailAddEntity;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class WebUploadCidAddEntity {
    private String name;
    private Integer number;
    private List<WebUploadCidDetailAddEntity> detailAddEntities;
    private Long addUser;
    private Date addTime;
}

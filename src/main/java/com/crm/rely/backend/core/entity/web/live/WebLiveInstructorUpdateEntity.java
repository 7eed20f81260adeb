/*
 * Changes one instructor, found by a required id. It carries replacement name, lang, image,
 * introduction, sort and status, stamped with modifyUser and modifyTime.
 */
package com.crm.rely.backend.core.entity.web.live;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebLiveInstructorUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String name;
    private String lang;
    private String image;
    private String introduction;
    private Integer sort;
    private Integer status;
    private Long modifyUser;
    private Date modifyTime;
}

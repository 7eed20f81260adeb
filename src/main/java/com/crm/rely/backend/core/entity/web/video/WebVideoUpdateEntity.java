/*
 * Request body for changing a video record: id is required, and every other field is an optional
 * wrapper that may be null.
 */
package com.crm.rely.backend.core.entity.web.video;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebVideoUpdateEntity {
    /**
     * Validation fails with message id_not_null when id is absent.
     */
    @NotNull(message = "id_not_null")
    private Long id;
    private String title;
    private String lang;
    private String image;
    private String videoUrl;
    private String content;
    private Integer sort;
    private Integer status;
    private Long modifyUser;
    private Date modifyTime;
}

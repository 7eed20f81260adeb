/*
 * Serializable row holding a title and content for a userId, with an Integer status and addTime;
 * @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.user.information;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class UserInformationSearchPageDto implements Serializable {
    private Long id;
    private Long userId;
    private String title;
    private String content;
    private Integer status;
    private Date addTime;
}

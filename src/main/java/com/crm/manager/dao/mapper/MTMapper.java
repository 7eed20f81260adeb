/*
 * Declares two lookups: platform, login and comment to an order number, and platform plus order
 * back to its comment.
 */
package com.crm.manager.dao.mapper;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MTMapper {
    Long getOrder(@Param("platform") String platform, @Param("login") Long login, @Param("comment") String comment);

    String getCommentByOrder(@Param("platform") String platform, @Param("order") Long order);
}

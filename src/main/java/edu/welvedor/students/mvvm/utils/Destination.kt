/*
 * Lists the navigation destinations, each with the route string that identifies its screen.
 */
package edu.welvedor.students.mvvm.utils

sealed class Destination(val route:String){
    object MainLoginScreen: Destination(route = "login_screen")
    object Main: Destination(route = "main_route")
    object SplashScreen: Destination(route = "splash_screen")


}
